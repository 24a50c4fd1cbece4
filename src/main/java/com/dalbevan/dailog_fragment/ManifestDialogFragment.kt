/*
 * Shows a dialog that cannot be cancelled, where the user picks manifest entries and saves the
 * picks to the server. onCreateDialog merges the onboarding list and the saved list from shared
 * preferences into manifestarrayList, marks saved names as selected and passes the rows to
 * ManifestDialogAdapter with a trailing add row. The adapter calls onItemClick to add a selected
 * entry by title. Done copies the selected names into the saved profile JSON, and putuser sends it
 * with a bearer token; only a 200 response notifies the outer listener and closes the dialog.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.adapter.ManifestDialogAdapter
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.retrofitApi.Print
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ManifestDialogFragment(internal var mContext: Context? = null) : DialogFragment(),
    View.OnClickListener,
    ManifestDialogAdapter.OnItemClickListener {

    /**
     * Built in onCreateDialog. onClick and the network callback also use it, so both depend on
     * onCreateDialog having run first.
     */
    internal lateinit var dialog: Dialog
    /**
     * Optional. It is notified only after the server accepts the update.
     */
    internal var itemClickListener: OnItemClickListener? = null
    private lateinit var manifestDialogAdapter: ManifestDialogAdapter
    /**
     * Rows shown by the adapter. The last row is the add row after both onCreateDialog and
     * onItemClick, and the done handler depends on that.
     */
    private val manifestarrayList = ArrayList<JSONObject>()
    internal lateinit var retrofitResponse: RetrofitResponse
    internal lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    private lateinit var rv_manifest: RecyclerView
    internal lateinit var serviceClient: ServiceClient
    internal lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    internal lateinit var tv_back: TextView
    internal lateinit var tv_done: TextView
    /**
     * The same instance is passed to the adapter, so both report non-fatal errors through it.
     */
    private val errorReporter = ErrorReporter()

    interface OnItemClickListener {
        fun onItemClick()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws a NullPointerException if the fragment has no activity when the dialog is
        // created.
        dialog = activity?.let { Dialog(it, R.style.DialogCustomTheme_floating) }!!
        dialog.setContentView(R.layout.fragment_manifest_dialog)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        // Together with the outside-touch setting, this means the dialog closes only through
        // tv_back or a successful save.
        isCancelable = false
        sharedPreferencesWrapper = SharedPreferencesWrapper(requireContext())

        retrofitServiceGenerator = RetrofitServiceGenerator()
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(requireActivity(), requireActivity().supportFragmentManager)
        rv_manifest = dialog.findViewById(R.id.rv_manifest)
        tv_done = dialog.findViewById(R.id.tv_done)
        tv_back = dialog.findViewById(R.id.tv_back)
        tv_done.setOnClickListener(this)
        tv_back.setOnClickListener(this)

        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        rv_manifest.layoutManager = layoutManager

        // A stored value that is not valid JSON, or that has no "manifest" array, throws a
        // JSONException out of onCreateDialog.
        val jsonObjectOnboard =
            JSONObject(sharedPreferencesWrapper.getString("ONBOARD") )
        val jsonArray = jsonObjectOnboard.getJSONArray("manifest")
        val jsonObjectSave =
            JSONObject(sharedPreferencesWrapper.getString("ONBOARDSAVE") )
        val jsonArraySave = jsonObjectSave.getJSONArray("manifest")
        val arrayList = arrayListOf<String>()
        for (i in 0 until jsonArray.length()) {
            arrayList.add(jsonArray[i].toString())
        }
        val arrayListSave = arrayListOf<String>()
        for (i in 0 until jsonArraySave.length()) {
            arrayListSave.add(jsonArraySave[i].toString())
        }
        // Saved entries missing from the onboarding list come first, followed by all onboarding entries
        val arrcopy = ArrayList(arrayListSave)
        // Example: onboarding [A,B,C] and saved [D,B] give [D] after removal, then [D,A,B,C]. D
        // and B are later marked selected.
        arrcopy.removeAll(arrayList)
        arrcopy.addAll(arrayList)


        manifestarrayList.clear()
        for (i in arrcopy.indices) {
            val jsonObject = JSONObject()
            // Each saved value equal to the row name sets isSelected. A repeated match only sets
            // it to true again, and rows with no match leave the key absent.
            for (j in 0 until jsonArraySave.length()) {
                if (jsonArraySave[j] == arrcopy[i]) {
                    jsonObject.put("isSelected", true)
                }
            }
            jsonObject.put("name", arrcopy[i])
            manifestarrayList.add(jsonObject)
        }
        // Trailing entry used to add a new item
        val jsonObjectAdd = JSONObject()
        jsonObjectAdd.put("name", "+ ADD")
        manifestarrayList.add(jsonObjectAdd)
        // The cast requires the host activity to be HomeActivity.
        manifestDialogAdapter =
            ManifestDialogAdapter(activity as HomeActivity, manifestarrayList, errorReporter)
        rv_manifest.adapter = manifestDialogAdapter
        manifestDialogAdapter.setOnItemClickListener(this)
        return dialog
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Drops the row at position and appends a selected row named title. A fresh add row is then
     * appended, so the add row stays last. The list scrolls to the end.
     */
    override fun onItemClick(position: Int, title: String) {
        manifestarrayList.removeAt(position)
        manifestarrayList.add(getJsonTypecheck(title))
        manifestarrayList.add(getJsonType("+ Add"))
        manifestDialogAdapter.notifyDataSetChanged()
        rv_manifest.scrollToPosition(manifestarrayList.size - 1)
    }

    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.tv_back -> {
                dialog.dismiss()
            }
            R.id.tv_done -> {
                val jsonArray = JSONArray()
                // The upper bound stops before the trailing add row, so it is never sent. Rows
                // without isSelected count as false.
                for (i in 0 until manifestarrayList.size - 1) {
                    if (manifestarrayList[i].optBoolean("isSelected"))
                        jsonArray.put(manifestarrayList[i].optString("name"))
                }
                val jsonObject =
                    JSONObject(sharedPreferencesWrapper.getString("ONBOARDSAVE") )
                jsonObject.remove("manifest")
                jsonObject.put("manifest", jsonArray)
                putuser(jsonObject)
            }
        }
    }

    private fun getJsonType(option: String): JSONObject {
        val jsonObjectType = JSONObject()
        try {
            jsonObjectType.put("name", option)
        } catch (exception: JSONException) {
            errorReporter.reportNonFatal(exception)
        }
        return jsonObjectType
    }

    fun getJsonTypecheck(option: String): JSONObject {
        val jsonObjectType = JSONObject()
        try {
            jsonObjectType.put("name", option)
            jsonObjectType.put("isSelected", true)
        } catch (exception: JSONException) {
            errorReporter.reportNonFatal(exception)
        }
        return jsonObjectType
    }


    @Throws(JSONException::class)
    fun putuser(jsonObject: JSONObject) {
        // Built from the stored access token and sent as the authorization header.
        val auth = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        Print.makePrint("authorization=========>$auth")
        Print.makePrint("jsonObject=========>$jsonObject")
        // Each org.json array is serialised and then parsed into a Gson element, because the Gson
        // JsonObject cannot hold org.json values. A missing gratitude, manifest or growth array
        // throws a JSONException.
        val gratitude: JsonElement = Gson().fromJson(
            jsonObject.getJSONArray("gratitude").toString(), JsonElement::class.java
        )
        val manifest: JsonElement = Gson().fromJson(
            jsonObject.getJSONArray("manifest").toString(), JsonElement::class.java
        )
        val growth: JsonElement = Gson().fromJson(
            jsonObject.getJSONArray("growth").toString(), JsonElement::class.java
        )
        val parameters = JsonObject()
        parameters.add("gratitude", gratitude)
        parameters.add("manifest", manifest)
        parameters.add("growth", growth)
        // optString returns an empty string for a missing key, so these fields are always present
        // in the request body.
        parameters.addProperty("name", jsonObject.optString("name").toString())
        parameters.addProperty("email", jsonObject.optString("email").toString())
        parameters.addProperty("_id", jsonObject.optString("_id").toString())
        parameters.addProperty(
            "trialExpiration",
            jsonObject.optString("trialExpiration").toString()
        )
        val call = serviceClient.putuser(auth, "application/json", parameters)
        retrofitResponse.getWebServiceResponse(call, object : RetrofitResponse.DataFetchResult {
            @Throws(JSONException::class)
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {

                // On success, the caller is told first and then the dialog closes.
                if (code == 200) {
                    // A dialog the system recreated has no listener, and only closes.
                    itemClickListener?.onItemClick()
                    dialog.dismiss()
                } else {
                    // Failures are reported with the code and the full response body.
                    errorReporter.reportNonFatal(
                        IllegalStateException(
                            "Put user failed, code: $code, jsonResponse: $jsonResponse"
                        )
                    )
                    // Shows the first entry of the response's "errors" array, and throws a
                    // JSONException if that array is absent. If the fragment has no context, the
                    // callback returns without showing a toast.
                    Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors")[0], Toast.LENGTH_LONG)
                        .show()

                }
            }
        })
    }


}

/*
 * Shows a dialog of gratitude choices built from two JSON objects kept in shared preferences, and
 * sends the chosen ones to the server. onCreateDialog merges the full list ("ONBOARD") with the
 * saved picks ("ONBOARDSAVE") into gratitudearrayList and appends an add entry. The adapter
 * reports taps through onItemClickgratitude, which adds new selected items. Done writes the
 * selected names back into the saved object and PUTs it, closing on status 200. onCreateDialog
 * must run before any click handler, because it sets every lateinit field those handlers read.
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
import com.dalbevan.adapter.GratitudeDialogAdapter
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

class GratitudeDialogFragment(internal var mContext: Context? = null) : DialogFragment(),
        View.OnClickListener, GratitudeDialogAdapter.OnItemClickListenergratitude {
    internal lateinit var serviceClient: ServiceClient
    internal lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    internal lateinit var retrofitResponse: RetrofitResponse
    internal lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper

    internal lateinit var rv_gratitude: RecyclerView
    internal lateinit var tv_back: TextView
    internal lateinit var tv_done: TextView

    /**
     * Each entry is a JSONObject with "name" and, when chosen, "isSelected" true. The add entry is
     * appended last in onCreateDialog and onItemClickgratitude, and the Done loop relies on that
     * position.
     */
    internal var gratitudearrayList: ArrayList<JSONObject> = ArrayList()
    internal var itemClickListener: OnItemClickListener? = null

    private val errorReporter = ErrorReporter()

    // Dialog Fragment Declaration
    internal lateinit var dialog: Dialog
    internal lateinit var gratitudeDialogAdapter: GratitudeDialogAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The fragment must be attached. A null activity makes the !! throw NullPointerException.
        dialog = activity?.let { Dialog(it, R.style.DialogCustomTheme_floating) }!!

        dialog.setContentView(R.layout.fragment_gratitude_dialog)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        // Together with the previous line, neither back presses nor outside taps close the dialog.
        // Only tv_back or a 200 response from putuser dismisses it.
        isCancelable = false

        retrofitServiceGenerator = RetrofitServiceGenerator()
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(requireActivity(), requireActivity().supportFragmentManager)
        sharedPreferencesWrapper = SharedPreferencesWrapper(requireContext())

        rv_gratitude = dialog.findViewById(R.id.rv_gratitude)!!
        tv_back = dialog.findViewById(R.id.tv_back)!!
        tv_done = dialog.findViewById(R.id.tv_done)!!

        tv_back.setOnClickListener(this)
        tv_done.setOnClickListener(this)

        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        rv_gratitude.layoutManager = layoutManager

        // Both preference strings must hold a JSON object with a "gratitude" array, or this throws
        // JSONException.
        val mainOnbaordarray = JSONObject(sharedPreferencesWrapper.getString("ONBOARD")).getJSONArray("gratitude")
        val mainOnbaordSavearray = JSONObject(sharedPreferencesWrapper.getString("ONBOARDSAVE")).getJSONArray("gratitude")

        var OnbaordModelArrayList: MutableList<String> = ArrayList()
        for (j in 0 until mainOnbaordarray.length()) {
            OnbaordModelArrayList.add(mainOnbaordarray.get(j).toString())
        }

        var NewModelArrayList: MutableList<String> = ArrayList()
        for (j in 0 until mainOnbaordSavearray.length()) {
            NewModelArrayList.add(mainOnbaordSavearray.get(j).toString())
        }

        // Saved names not in the full list come first, then the full list in its order. For
        // example, saved [B, X] and full [A, B] give [B, X], then [X] after removeAll, then [X, A,
        // B].
        var diffNewModelArrayList = ArrayList<String>(NewModelArrayList)
        diffNewModelArrayList.removeAll(OnbaordModelArrayList)
        diffNewModelArrayList.addAll(OnbaordModelArrayList)

        gratitudearrayList.clear()
        for (j in 0 until diffNewModelArrayList.size) {
            val dataObject = JSONObject()
            // Compares each saved element with the name. With saved [B, X], X and B get
            // "isSelected" true and A is left unselected.
            for (k in 0 until mainOnbaordSavearray.length()) {
                if (mainOnbaordSavearray.get(k).equals(diffNewModelArrayList[j])) {
                    dataObject.put("isSelected", true)
                }
            }
            dataObject.put("name", diffNewModelArrayList[j])
            gratitudearrayList.add(dataObject)
        }
        // The trailing add entry has no "isSelected", so the Done loop would not pick it up even
        // if it were included.
        var dataObject = JSONObject()
        dataObject.put("name", "+ ADD")
        gratitudearrayList.add(dataObject)

        gratitudeDialogAdapter = GratitudeDialogAdapter(
                (activity as HomeActivity), gratitudearrayList, errorReporter
        )
        rv_gratitude.adapter = gratitudeDialogAdapter
        // Adapter taps route back to onItemClickgratitude on this fragment.
        gratitudeDialogAdapter.setOnItemClickListenergratitude(this)

        return dialog
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.tv_back -> {

                dialog.dismiss()

            }

            R.id.tv_done -> {

                val jobj = JSONArray()
                // Stops one short of the end to skip the trailing add entry. With [X, A, B, add],
                // only indices 0–2 are checked.
                for (i in 0 until gratitudearrayList.size - 1) {
                    val jsonObject = gratitudearrayList[i]
                    if (jsonObject.optBoolean("isSelected")) {
                        jobj.put(jsonObject.optString("name"))
                    }
                }
                // Only "gratitude" is replaced. "manifest", "growth", "name", "email", "_id" and
                // "trialExpiration" come from the stored object, because putuser sends them too.
                val onboardSaveObject = JSONObject(sharedPreferencesWrapper.getString("ONBOARDSAVE"))
                onboardSaveObject.remove("gratitude")
                onboardSaveObject.put("gratitude", jobj)
                putuser(onboardSaveObject)

            }

        }
    }

    override fun onItemClickgratitude(position: Int, title: String) {
        // When position is the last index (the add entry), removing it and appending the new item
        // plus a fresh add entry keeps the add entry last. The new entry's name is "+ Add".
        gratitudearrayList.removeAt(position)
        gratitudearrayList.add(getJsonTypecheck(title))
        gratitudearrayList.add(getJsonType("+ Add"))
        gratitudeDialogAdapter.notifyDataSetChanged()
        // Scrolls to the new last index so the add entry just re-appended stays visible.
        rv_gratitude.scrollToPosition(gratitudearrayList.size - 1);

    }

    // Adapter item builders

    fun getJsonType(option: String): JSONObject {
        // Builds an entry with only a name, so it counts as unselected.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", option)
        } catch (errJson: JSONException) {
            errorReporter.reportNonFatal(errJson)
        }
        return jsonObject
    }

    /**
     * Marks the entry selected, so a newly added name is included when Done is pressed.
     */
    fun getJsonTypecheck(option: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", option)
            jsonObject.put("isSelected", true)
        } catch (errJson: JSONException) {
            errorReporter.reportNonFatal(errJson)
        }
        return jsonObject
    }

    @Throws(JSONException::class)
    fun putuser(jsonObject: JSONObject) {

        val authorization: String = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")

        Print.makePrint("jsonObject=========>" + jsonObject)

        // getJSONArray throws JSONException if "gratitude", "manifest" or "growth" is missing.
        // Gson re-parses each org.json array into a JsonElement so it can be added to the Gson
        // request body.
        val gratitude = Gson().fromJson(jsonObject.getJSONArray("gratitude").toString(), JsonElement::class.java)
        val manifest = Gson().fromJson(jsonObject.getJSONArray("manifest").toString(), JsonElement::class.java)
        val growth = Gson().fromJson(jsonObject.getJSONArray("growth").toString(), JsonElement::class.java)

        val requestBody = JsonObject()
        requestBody.add("gratitude", gratitude)
        requestBody.add("manifest", manifest)
        requestBody.add("growth", growth)
        // optString yields an empty string for a missing key, so these four fields are always
        // present in the body.
        requestBody.addProperty("name", jsonObject.optString("name").toString())
        requestBody.addProperty("email", jsonObject.optString("email").toString())
        requestBody.addProperty("_id", jsonObject.optString("_id").toString())
        requestBody.addProperty("trialExpiration", jsonObject.optString("trialExpiration").toString())

        // Sends the body with a bearer token header built from the stored "ACCESS_TOKEN" and a
        // JSON content type. The result comes back asynchronously through onDataFetchComplete.
        retrofitResponse.getWebServiceResponse(serviceClient.putuser(authorization, "application/json", requestBody), object : RetrofitResponse.DataFetchResult {

            @Throws(JSONException::class)
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {

                if (code == 200) {
                    // A dialog the system recreated has no listener, and only closes. The dialog
                    // stays open on any other status code.
                    itemClickListener?.onItemClicked()
                    dialog.dismiss()
                } else {
                    val err = IllegalStateException(
                            "Put user failed, code: " + code + ", jsonResponse: " + jsonResponse
                    )

                    errorReporter.reportNonFatal(err)
                    // If the fragment has lost its context, the Elvis return exits without a
                    // toast. Otherwise the toast shows the first element of the response's
                    // "errors" array, and getJSONArray throws if that array is absent.
                    Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors").get(0), Toast.LENGTH_LONG).show()
                }

            }
        })

    }

    /**
     * Notified only after a successful save, before the dialog dismisses.
     */
    interface OnItemClickListener {
        fun onItemClicked()
    }
}

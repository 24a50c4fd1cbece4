/*
 * Shows a floating dialog that the user cannot cancel, where growth areas are picked as chips in a
 * wrapping flexbox list, then saves the picks to the server. onCreateDialog merges the onboarding
 * options stored under ONBOARD with the saved choices under ONBOARDSAVE into arrayList. That list
 * of JSON rows is shared with the adapter and ends with an add row. Adapter clicks come back
 * through onItemClicked, which appends selected rows. Done copies the selected names into the
 * saved profile and sends it through putuser, and a 200 reply tells the host's listener and closes
 * the dialog.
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
import com.dalbevan.adapter.AreasOfGrowthDialogAdapter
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

class GrowthDialogFragment(internal var mContext: Context? = null) : DialogFragment(), View.OnClickListener,
    AreasOfGrowthDialogAdapter.OnItemClickListener {
    internal lateinit var rv_areasofgrowth: RecyclerView
    internal lateinit var tv_back: TextView
    internal lateinit var tv_done: TextView
    /**
     * Rows of name plus an optional isSelected flag, shown by the adapter; onCreateDialog and
     * onItemClicked both leave an add row last, which the Done loop skips.
     */
    internal var arrayList = ArrayList<JSONObject>()
    /**
     * Set by the host through setOnItemClickListener and called only after a successful save.
     */
    internal var itemClickListener: OnItemClickListener? = null
    /**
     * Created in onCreateDialog; onClick and the save callback dismiss through it, so they must
     * not run before the dialog is built.
     */
    internal lateinit var dialog: Dialog

    internal lateinit var areasOfGrowthDialogAdapter: AreasOfGrowthDialogAdapter

    internal lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    internal lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    internal lateinit var serviceClient: ServiceClient
    internal lateinit var retrofitResponse: RetrofitResponse

    interface OnItemClickListener {
        fun OnItemClick()
    }
    private val errorReporter = ErrorReporter()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        dialog = Dialog(activity as Context, R.style.DialogCustomTheme_floating)
        val window = dialog.window
        dialog.setContentView(R.layout.fragment_areasofgrowth_dialog)
        window!!.setGravity(Gravity.CENTER)
        // With touch-outside and back-press cancelling both off, the dialog closes only through
        // Back or a Done whose save returns 200.
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        // Built per dialog; putuser reads the access token and ONBOARDSAVE through these helpers.
        sharedPreferencesWrapper = SharedPreferencesWrapper(requireContext())
        retrofitServiceGenerator = RetrofitServiceGenerator()
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(requireActivity(), requireActivity().supportFragmentManager)

        rv_areasofgrowth = dialog.findViewById(R.id.rv_areasofgrowth)
        tv_done = dialog.findViewById(R.id.tv_done)
        tv_back = dialog.findViewById(R.id.tv_back)

        tv_done.setOnClickListener(this)
        tv_back.setOnClickListener(this)

        // Row direction with flex-start lays chips left to right and wraps them onto new lines.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        rv_areasofgrowth.setLayoutManager(layoutManager)

        // Both stored strings must hold JSON objects with a growth array; otherwise the
        // constructor or getJSONArray throws JSONException and the dialog is not created.
        val onboardJsonObject =
            JSONObject(sharedPreferencesWrapper.getString("ONBOARD"))
        val onboardGrowthArray = onboardJsonObject.getJSONArray("growth")

        val jsonObject =
            JSONObject(sharedPreferencesWrapper.getString("ONBOARDSAVE"))

        val jArray = jsonObject.getJSONArray("growth")

        run {
            val onboardList = ArrayList<String>()
            var i = 0
            val len = onboardGrowthArray.length()
            while(i < len){
                onboardList.add(onboardGrowthArray.get(i)!!.toString())
                i++
            }

            val savedList = ArrayList<String>()
            var j = 0
            val length = jArray.length()
            while(j < length){
                savedList.add(jArray.get(j)!!.toString())
                j++
            }
            // Saved entries missing from the onboarding list come first, then all onboarding entries
            val putBefore = ArrayList<String>(savedList)
            // Example: onboarding [A, B] and saved [B, C] give [C] after removeAll and [C, A, B]
            // after addAll; duplicate saved entries outside the onboarding list each keep their
            // own row.
            putBefore.removeAll(onboardList)
            putBefore.addAll(onboardList)
            arrayList.clear()
            var k = 0
            val size = putBefore.size
            while(k < size){
                val row = JSONObject()
                var l =0
                val jarrayLength = jArray.length()
                while(l <jarrayLength){
                    // A row is marked selected when any saved element equals its name, and
                    // unmarked rows get no isSelected key; in the example C and B are marked and A
                    // is not.
                    if (jArray.get(l) == putBefore.get(k)) {
                        row.put("isSelected", true)
                    }
                    l++
                }
                row.put("name", putBefore[k])
                arrayList.add(row)
                k++
            }

        }
        // The add row has no isSelected key, so Done never counts it as a choice.
        val jsonObjectAdd = JSONObject()
        jsonObjectAdd.put("name", "+ ADD")
        arrayList.add(jsonObjectAdd)


        areasOfGrowthDialogAdapter =
            AreasOfGrowthDialogAdapter((getActivity() as HomeActivity), arrayList)
        rv_areasofgrowth.setAdapter(areasOfGrowthDialogAdapter)
        // Chip taps from the adapter arrive in onItemClicked.
        areasOfGrowthDialogAdapter.setOnItemClickListener(this)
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
                var jArray = JSONArray()

                // Stops one short of the end to skip the trailing add row; the saved order follows
                // row order, so the example saves [C, B].
                for (i in 0 until arrayList.size -1) {
                    // Rows built from onboarding entries that were not saved get no
                    // "isSelected" until shown; optBoolean reads them as not selected.
                    if (arrayList[i].optBoolean("isSelected") == true)
                        jArray.put(arrayList[i].optString("name"))
                }

                // ONBOARDSAVE is read again so every other profile field is sent unchanged and
                // only growth is replaced.
                val onDoneJsonObject =
                    JSONObject(sharedPreferencesWrapper.getString("ONBOARDSAVE"))

                onDoneJsonObject.remove("growth")
                onDoneJsonObject.put("growth", jArray)

                putuser(onDoneJsonObject)
            }

        }
    }

    override fun onItemClicked(position: Int, title: String) {
        // Removes the tapped row, then appends the title as a selected row and a new add row, so
        // an add row stays last; if position is the old add row, the list grows by one chip.
        arrayList.removeAt(position)
        arrayList.add(getJsonTypecheck(title))
        arrayList.add(getJsonType("+ Add"))

        areasOfGrowthDialogAdapter.notifyDataSetChanged()

        // Scrolling to the end keeps the new add row in view.
        rv_areasofgrowth.scrollToPosition(arrayList.size - 1)
    }

    /**
     * Builds an unselected row; a JSONException from put is only reported, and the object is
     * returned without the name.
     */
    private fun getJsonType(option: String): JSONObject {

        val jsonObjectType = JSONObject()

        try {
            jsonObjectType.put("name", option)
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }

        return jsonObjectType
    }

    /**
     * Same as getJsonType but pre-selected, so a title the user adds counts on Done.
     */
    fun getJsonTypecheck(option: String): JSONObject {

        val jsonObjectType = JSONObject()

        try {
            jsonObjectType.put("name", option)
            jsonObjectType.put("isSelected", true)
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }

        return jsonObjectType
    }

    fun putuser(jsonObject: JSONObject) {
        val authorization = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")

        Print.makePrint("jsonObject=========>" + jsonObject)

        // Each array is copied through its JSON text into a Gson tree, because the request body is
        // a Gson JsonObject; a missing gratitude, manifest or growth key throws JSONException
        // before any request is made.
        val gratitudeGsonArray =
            Gson().fromJson(jsonObject.getJSONArray("gratitude").toString(), JsonElement::class.java)
        val bigGoalArray = Gson().fromJson(
            jsonObject.getJSONArray("manifest").toString(),
            JsonElement::class.java
        )

        val areaOfGrowthArray = Gson().fromJson(
            jsonObject.getJSONArray("growth").toString(),
            JsonElement::class.java
        )


        val gsonObject = JsonObject()

        gsonObject.add("gratitude", gratitudeGsonArray)
        gsonObject.add("manifest", bigGoalArray)
        gsonObject.add("growth", areaOfGrowthArray)

        // optString never yields null, so each of these four fields is always sent as a string.
        gsonObject.addProperty("name", jsonObject.optString("name").toString())
        gsonObject.addProperty("email", jsonObject.optString("email").toString())
        gsonObject.addProperty("_id", jsonObject.optString("_id").toString())
        gsonObject.addProperty("trialExpiration", jsonObject.optString("trialExpiration").toString())

        retrofitResponse.getWebServiceResponse(
            serviceClient.putuser(
                authorization,
                "application/json",
                gsonObject
            ),
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    // Only status 200 counts as success; any other code is reported as non-fatal
                    // and shown as a toast.
                    if (code == 200) {

                        // A dialog the system recreated has no listener, and only closes.
                        itemClickListener?.OnItemClick()

                        dialog.dismiss()
                    } else {
                            val exception = IllegalStateException(
                                "Put user failed, code: " + code +
                                        ", jsonResponse: " + jsonResponse
                            )
                            errorReporter.reportNonFatal(exception)
                        // If the fragment no longer has a context, the callback returns without a
                        // toast; otherwise the first entry of the reply's errors array is shown,
                        // and getJSONArray throws if the reply has none.
                        Toast.makeText(
                            context ?: return, "" + jsonResponse.getJSONArray("errors")
                                .get(0), Toast.LENGTH_LONG
                        ).show()
                    }


                }

            })
    }

}

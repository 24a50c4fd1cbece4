/*
 * Lets the user pick areas of growth during onboarding and sends the collected onboarding answers
 * to the server. onCreateView reads the "ONBOARD" JSON from shared preferences and builds one row
 * per "growth" entry, then adds a trailing add row, shown as wrapping chips. The adapter's click
 * callback replaces the clicked row with a selected entry and appends a fresh add row. Tapping
 * next writes the selected names and user fields into "ONBOARDSAVE", then putuser reads that
 * record back, sends it with the access token, and shows a proceed dialog on code 200.
 */
package com.dalbevan.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.IntroInfoActivity
import com.dalbevan.adapter.AreasOfGrowthOnboardingAdapter
import com.dalbevan.dailog_fragment.ProceedDialogFragment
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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class AreasOfGrowthOnboardingFragment : Hilt_AreasOfGrowthOnboardingFragment(), AreasOfGrowthOnboardingAdapter.OnItemClickListener,
    View.OnClickListener {
    private lateinit var rv_areasofgrowth: RecyclerView
    private lateinit var areasOfGrowthOnboardingAdapter: AreasOfGrowthOnboardingAdapter
    private lateinit var tv_next: TextView
    lateinit var retrofitResponse: RetrofitResponse
    lateinit var serviceClient: ServiceClient

    /**
     * One JSONObject per row with "name" and, for picked rows, "isSelected"; the code here keeps
     * an add row last. It is a field, so it outlives the view.
     */
    internal var arrayList = ArrayList<JSONObject>()

    /**
     * Filled by Hilt before onCreateView runs, which uses all three.
     */
    @Inject lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    @Inject lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    @Inject lateinit var errorReporter: ErrorReporter

    @SuppressLint("SuspiciousIndentation")
    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.fragment_areasofgrowth_onboarding, container, false)

        // Built here, so putuser can only run after onCreateView has created the view.
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(requireActivity(), requireActivity().supportFragmentManager)


        rv_areasofgrowth=view.findViewById(R.id.rv_areasofgrowth)
        tv_next=view.findViewById(R.id.tv_next)
        tv_next.setOnClickListener(this)

        // Row direction with start alignment wraps the rows left to right like chips.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        rv_areasofgrowth.layoutManager = layoutManager

        val onboarding =  sharedPreferencesWrapper.getString("ONBOARD")
        // "ONBOARD" must hold an object with a "growth" array; a missing value throws
        // NullPointerException at !! and malformed text throws JSONException.
        val onboard = JSONObject(onboarding!!)
        val growth = onboard.getJSONArray("growth")
        // Clearing stops rows from doubling when the view is recreated while the fragment and its
        // list survive.
        arrayList.clear()
        for (i in 0 until growth.length()) {
            val grow = JSONObject()
            grow.put("name", growth[i])
            arrayList.add(grow)
        }

        val jsonvalue = JSONObject()
        // put returns the same object, so the add row itself is appended.
        arrayList.add(jsonvalue.put("name", "+ ADD"))

            // The host activity must be IntroInfoActivity, or the cast throws ClassCastException.
            areasOfGrowthOnboardingAdapter = AreasOfGrowthOnboardingAdapter(this.activity as IntroInfoActivity, arrayList,errorReporter)
            rv_areasofgrowth.adapter = areasOfGrowthOnboardingAdapter
            areasOfGrowthOnboardingAdapter.setOnItemClickListener(this)

        return view

    }

    /**
     * Example: rows [A, B, + ADD], click at position 2 with title "C" gives [A, B, C (selected), +
     * Add]. Clicking an ordinary row instead removes it and appends the new selected row before
     * the new add row.
     */
    override fun onItemClicked(position: Int, title: String) {
        arrayList.removeAt(position)

        arrayList.add(getJsonTypecheck(title))
        arrayList.add(getJsonType("+ Add"))
        areasOfGrowthOnboardingAdapter.notifyDataSetChanged()
        // Brings the new add row into view.
        rv_areasofgrowth.scrollToPosition(arrayList.size -1)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tv_next) {

                if (activity != null) {
                    val positive_list = JSONArray()
                       // Stops before the last row, which is always the trailing add entry.
                       // Rows never shown have no "isSelected"; optBoolean reads them as not
                       // selected.
                       for (i in 0 until arrayList.size - 1){
                           if (arrayList[i].optBoolean("isSelected") ){
                               positive_list.put(arrayList[i].optString("name"))
                            }
                    }
                    // "ONBOARDSAVE" must already exist; only "growth" and the user fields are
                    // overwritten, so earlier keys such as "gratitude" and "manifest" are kept for
                    // putuser.
                    val onboarding =  sharedPreferencesWrapper.getString("ONBOARDSAVE")
                    val onboard = JSONObject(onboarding!!)
                    onboard.put("growth", positive_list)

                    val userData =  sharedPreferencesWrapper.getString("USER")
                    val user_data = JSONObject(userData!!)
                    onboard.put("name", user_data.optString("name"))
                    onboard.put("email", user_data.optString("email"))
                    onboard.put("_id", user_data.optString("_id"))
                    onboard.put("trialExpiration",  user_data.optString("trialExpiration"))

                        // Saved before putuser because putuser reads this key back rather than
                        // taking the object.
                        sharedPreferencesWrapper.saveString("ONBOARDSAVE", onboard.toString())
                    putuser()

                }
            }
    }

    /**
     * Builds an unselected row; a JSONException is reported and the possibly empty object is still
     * returned.
     */
    fun  getJsonType(option: String):JSONObject{
        val jsonValue = JSONObject()
        try {
            jsonValue.put("name", option)
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
        return jsonValue

    }



    /**
     * Same as getJsonType but sets "isSelected", which the next-button loop checks.
     */
    fun  getJsonTypecheck(option: String):JSONObject{
        val jsonValue = JSONObject()
        try {
            jsonValue.put("name", option)
            jsonValue.put("isSelected", true)

        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
        return jsonValue

    }

    /**
     * Reads "ONBOARDSAVE", which must contain "gratitude", "manifest" and "growth" arrays or
     * getJSONArray throws JSONException.
     */
    @Throws(JSONException::class)
    fun putuser() {

        val userData =  sharedPreferencesWrapper.getString("ONBOARDSAVE")
        val user_data = JSONObject(userData!!)

        // Each org.json array is turned into a Gson JsonElement by serializing and reparsing it,
        // so it can be added to the Gson JsonObject used as the request body.
        val gratitude = Gson().fromJson(user_data.getJSONArray("gratitude").toString(), JsonElement::class.java)
        val manifest = Gson().fromJson(user_data.getJSONArray("manifest").toString(), JsonElement::class.java)
        val growth = Gson().fromJson(user_data.getJSONArray("growth").toString(), JsonElement::class.java)

        val jsonObject = JsonObject()
        jsonObject.add("gratitude", gratitude)
        jsonObject.add("manifest", manifest)
        jsonObject.add("growth", growth)

        jsonObject.addProperty("name", user_data.optString("name").toString())
        jsonObject.addProperty("email", user_data.optString("email").toString())
        jsonObject.addProperty("_id", user_data.optString("_id").toString())
        jsonObject.addProperty("trialExpiration",   user_data.optString("trialExpiration").toString())


            // Token comes from "ACCESS_TOKEN" and is sent as a bearer header.
            val authorization = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
            Print.makePrint("hash_map=========>$jsonObject")
            retrofitResponse.getWebServiceResponse(serviceClient.putuser(authorization,"application/json", jsonObject), object :
                RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    // The dialog is shown only if the fragment still has a context.
                    if (code == 200) {
                        val proceedDialogFragment = context?.let { ProceedDialogFragment(it) }
                        proceedDialogFragment?.show((activity as IntroInfoActivity).supportFragmentManager, "ProceedDialogFragment")
                    } else {
                        // The failure is reported first; the toast then shows the first entry of
                        // the response's "errors" array and is skipped if the fragment is
                        // detached.
                        errorReporter.reportNonFatal(IllegalStateException("Put user failed, code: $code, jsonResponse: $jsonResponse"))
                        Toast.makeText(
                            context ?: return, "" + jsonResponse.getJSONArray("errors").get(0), Toast.LENGTH_LONG
                        ).show()

                    }
                }
            })

    }
}

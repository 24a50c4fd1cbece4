/*
 * Lets the user pick gratitude options during onboarding: an authenticated request loads the
 * option names from the server, and they are shown as wrapping rows of chips. Every option is a
 * JSONObject in gratitudearrayList, which the fragment and GratitudeAdapter share, so the list is
 * changed in place and then notifyDataSetChanged is called. The list always ends with an add
 * entry. Tapping that entry through the adapter callback appends a custom option that is already
 * selected. The next button saves the selected names to shared preferences and moves the host
 * IntroInfoActivity to the manifest onboarding screen.
 */
package com.dalbevan.fragment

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
import com.dalbevan.adapter.GratitudeAdapter
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class GratitudeFragment : Hilt_GratitudeFragment(), GratitudeAdapter.OnItemClickListenergratitude, View.OnClickListener {

    private lateinit var rv_gratitude: RecyclerView
    private lateinit var tv_next : TextView
    lateinit var gratitudeAdapter: GratitudeAdapter
    lateinit var serviceClient : ServiceClient
    lateinit var retrofitResponse : RetrofitResponse
    @Inject lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    @Inject lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    @Inject lateinit var errorReporter: ErrorReporter
    /**
     * Each entry has a "name" and, once picked, "isSelected"; the adapter reads this same
     * instance, so replacing the list object would cut it off from the adapter.
     */
    var gratitudearrayList : ArrayList<JSONObject> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_gratitude, container,false)
        // The service client and response handler must exist before getonboard runs below, since
        // it uses both.
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(requireActivity(), requireActivity().supportFragmentManager)
        rv_gratitude = root?.findViewById(R.id.rv_gratitude)!!
        tv_next = root?.findViewById(R.id.tv_next)!!
        tv_next.setOnClickListener(this)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START

        rv_gratitude.setLayoutManager(layoutManager)
        // The cast fails unless the host activity is an IntroInfoActivity.
        gratitudeAdapter = GratitudeAdapter(activity as IntroInfoActivity, gratitudearrayList, errorReporter)
        rv_gratitude.adapter = gratitudeAdapter
        gratitudeAdapter.setOnItemClickListenergratitude(this)
        // Called last because its callback refills the list and notifies gratitudeAdapter, which
        // must already be built.
        getonboard()


        return root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_next -> {
                if(activity!=null) {
                    var selectedGratitude: JSONArray = JSONArray()
                    // The last entry is the "+ ADD" item, so it is skipped
                    for (i in 0 until gratitudearrayList.size-1) {
                        // Entries never shown carry no "isSelected" key; optBoolean reads them as
                        // not selected.
                        if(gratitudearrayList.get(i).optBoolean("isSelected")) {
                            selectedGratitude.put(gratitudearrayList.get(i).optString("name"))
                    }
                    }
                    // For example, with "Family" and "Health" selected this becomes
                    // {"gratitude":["Family","Health"]}.
                    var res = JSONObject()
                    res.put("gratitude", selectedGratitude)

                    sharedPreferencesWrapper.saveString("ONBOARDSAVE", res.toString())
                    (activity as IntroInfoActivity).loadFragment(ManifestOnboardingFragment(), "Manifest_Onboarding_Fragment")

                }
            }
        }

    }

    /**
     * The adapter supplies the tapped position and the entered title. With [A, B, "+ ADD"] and
     * position 2, the trailing entry is removed, then {name:title, isSelected:true} and a new "+
     * Add" entry are added, giving [A, B, title, "+ Add"].
     */
    override fun onItemClicked(position: Int, title: String) {
        gratitudearrayList.removeAt(position)
        gratitudearrayList.add(getJsonTypecheck(title))
        gratitudearrayList.add(getJsonType("+ Add"))
        gratitudeAdapter.notifyDataSetChanged()
        // Scrolls to the new trailing add entry so it stays visible.
        rv_gratitude.scrollToPosition(gratitudearrayList.size -1)

    }

    /**
     * If put throws, the error is reported and the object is returned without its name.
     */
    fun getJsonType(option: String): JSONObject {
        var typeObj = JSONObject()
        try {
            typeObj.put("name", option)
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
        return typeObj
    }

    /**
     * Builds an entry that starts selected, so the next button counts it without another tap.
     */
    fun getJsonTypecheck(option: String): JSONObject {
        var typeObj = JSONObject()
        try {
            typeObj.put("name", option)
            typeObj.put("isSelected", true)
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
        return typeObj
    }

    fun getonboard() {
        // The bearer token comes from the stored ACCESS_TOKEN.
        retrofitResponse.getWebServiceResponse(serviceClient.getonboard("Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, responseCodes: Int) {
                println("getonboardGratitude======>" + jsonResponse)
                if (responseCodes == 200) {
                    // The whole response is stored under ONBOARD, separate from the user's picks
                    // under ONBOARDSAVE.
                    sharedPreferencesWrapper.saveString("ONBOARD", jsonResponse.toString())
                    val jsonArray: JSONArray = jsonResponse.getJSONArray("gratitude")

                    // Clearing first keeps a repeated fetch from duplicating entries; each server
                    // value is wrapped as {name: value}.
                    gratitudearrayList.clear()
                    for (i in 0 until jsonArray.length()) {
                        var jsonObject = JSONObject()
                        jsonObject.put("name", jsonArray.get(i))
                        gratitudearrayList.add(jsonObject)
                    }

                    var jsonObject = JSONObject()
                    jsonObject.put("name", "+ ADD")
                    gratitudearrayList.add(jsonObject)

                    gratitudeAdapter.notifyDataSetChanged()
                }
                else {
                    errorReporter.reportNonFatal(
                            IllegalStateException(
                                    "Get onboard failed, code: $responseCodes" +
                                            ", jsonResponse: $jsonResponse"
                            )
                    )
                    // If the fragment is no longer attached, context is null and the callback
                    // returns without showing a toast.
                    Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors").get(0), Toast.LENGTH_LONG).show()
                }

            }
        })
    }

}

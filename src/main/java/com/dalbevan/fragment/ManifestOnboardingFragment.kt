/*
 * Shows the onboarding manifest options as wrapping chips and saves the ones the user picks.
 * onCreateView builds one name object per entry of the stored ONBOARD manifest array, adds a
 * trailing add entry and gives the list to the adapter. Adapter clicks return through
 * onItemClicked, which appends a selected item. The next button writes the selected names into
 * ONBOARDSAVE and moves the host activity on.
 */
package com.dalbevan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.IntroInfoActivity
import com.dalbevan.adapter.ManifestOnboardingAdapter
import com.dalbevan.errorReporting.ErrorReporter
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
class ManifestOnboardingFragment : Hilt_ManifestOnboardingFragment(), ManifestOnboardingAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Holds one JSONObject per chip with a "name" and, once picked, "isSelected"; it is passed to
     * the adapter and later changed in place before notifyDataSetChanged.
     */
    private val manifestarrayList = ArrayList<JSONObject>()
    private lateinit var manifestOnboardingAdapter: ManifestOnboardingAdapter
    private lateinit var rv_manifest: RecyclerView
    private lateinit var tv_next: TextView

    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper

    @Inject
    lateinit var errorReporter: ErrorReporter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.fragment_manifest_onboarding, container, false)
        rv_manifest = view.findViewById(R.id.rv_manifest)
        tv_next = view.findViewById(R.id.tv_next)
        tv_next.setOnClickListener(this)
        // Places chips in rows that start at the left edge.
        var layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        rv_manifest.layoutManager = layoutManager

        // ONBOARD must hold a JSON object with a "manifest" array, or the org.json calls throw
        // JSONException here.
        val manifest_array = JSONObject(sharedPreferencesWrapper.getString("ONBOARD")).getJSONArray("manifest")

        // Clearing first keeps a recreated view from adding the options a second time.
        manifestarrayList.clear()
        for (i in 0 until manifest_array.length()) {
            val manifest = JSONObject()
            manifest.put("name", manifest_array[i])
            manifestarrayList.add(manifest)
        }
        // Trailing entry that lets the user add a custom item
        val manifest = JSONObject()
        manifestarrayList.add(manifest.put("name", "+ ADD"))
        // The host must be an IntroInfoActivity, or this cast throws ClassCastException.
        manifestOnboardingAdapter = ManifestOnboardingAdapter(activity as IntroInfoActivity, manifestarrayList, errorReporter)
        rv_manifest.adapter = manifestOnboardingAdapter
        manifestOnboardingAdapter.setOnItemClickListener(this)
        return view
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_next -> {
                if (activity != null) {
                    // Example: three options plus the add entry give size 4, so the loop reads
                    // indexes 0 to 2.
                    var jsonArray = JSONArray()
                    // The last entry is the "+ ADD" item and is skipped
                    for (i in 0 until manifestarrayList.size - 1) {
                        // Items never shown carry no "isSelected"; optBoolean reads them as not
                        // selected.
                        if (manifestarrayList[i].optBoolean("isSelected") == true) {
                            jsonArray.put(manifestarrayList[i].optString("name"))
                        }
                    }
                    // Only the "manifest" key is replaced; other keys already in ONBOARDSAVE are
                    // kept.
                    val SAVEONBOARDING = JSONObject(sharedPreferencesWrapper.getString("ONBOARDSAVE"))
                    SAVEONBOARDING.put("manifest", jsonArray)
                    sharedPreferencesWrapper.saveString("ONBOARDSAVE", SAVEONBOARDING.toString())
                    (activity as IntroInfoActivity).loadFragment(
                        AreasOfGrowthOnboardingFragment(),
                        "AreasOfGrowth_Onboarding_Fragment"
                    )
                }
            }
        }
    }

    /**
     * Removes the entry at position, appends title as a selected item, then appends a new add
     * entry; with the add entry at index 3 of 4, the new item lands at 3 and the add entry at 4.
     */
    override fun onItemClicked(position: Int, title: String) {
        manifestarrayList.removeAt(position)
        val manifest = getJsonTypecheck(title)
        manifestarrayList.add(manifest)
        val addmanifest = getJsonType("+ Add")
        manifestarrayList.add(addmanifest)
        manifestOnboardingAdapter.notifyDataSetChanged()
        // Scrolls to the last index so the add entry stays in view after the list grows.
        rv_manifest.scrollToPosition(manifestarrayList.size - 1)
    }

    /**
     * Builds a name-only object; a JSONException is reported as non-fatal and the object is
     * returned without the field.
     */
    fun getJsonType(option: String): JSONObject {
        var obj = JSONObject()
        try {
            obj.put("name", option)
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
        return obj
    }

    /**
     * Same as getJsonType but also marks the item selected, so onClick counts it when saving.
     */
    fun getJsonTypecheck(option: String): JSONObject {
        var obj = JSONObject()
        try {
            obj.put("name", option)
            obj.put("isSelected", true)
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
        return obj
    }
}

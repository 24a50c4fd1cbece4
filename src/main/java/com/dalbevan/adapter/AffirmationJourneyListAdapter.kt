/*
 * Shows three fixed rows, for gratitude, manifest and growth, each with a title and a nested list
 * of names. On every bind a row parses two JSON strings kept in SharedPreferencesWrapper: the
 * offered names under "ONBOARD" and the user's saved names under "ONBOARDSAVE". It merges them and
 * hands the result to a child adapter for that category. Tapping a row's card opens that
 * category's dialog, whose callback runs getUser, which stores a fresh "ONBOARDSAVE" and then
 * calls getOnboard, which stores a fresh "ONBOARD" and rebinds all rows. The network fields are
 * set in ViewHolder's init and sharedPreferencesWrapper in onBindViewHolder, so getUser only works
 * after a row has been created and bound.
 */
package com.dalbevan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.dailog_fragment.GratitudeDialogFragment
import com.dalbevan.dailog_fragment.GrowthDialogFragment
import com.dalbevan.dailog_fragment.ManifestDialogFragment
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper

import org.json.JSONException
import org.json.JSONObject

/**
 * errorReporter receives every JSONException thrown while binding and every non-200 response from
 * the two requests.
 */
class AffirmationJourneyListAdapter(
    internal var activity: HomeActivity,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<AffirmationJourneyListAdapter.ViewHolder>() {

    /**
     * Each bind gives the row's child adapter a new list, so binding one row leaves the data under
     * the other rows' child adapters as it was.
     */
    private var journeyarrayList: ArrayList<JSONObject> = ArrayList()


    /**
     * Each holds the child adapter made by the latest bind of its row, and the next bind of that
     * row replaces it.
     */
    private lateinit var journeyGratitudeListAdapter: JourneyGratitudeListAdapter
    private lateinit var journeyManifestListAdapter: JourneyManifestListAdapter
    private lateinit var journeyGrowthListAdapter: JourneyGrowthListAdapter

    /**
     * These are set in every ViewHolder's init, not in the constructor, and each new holder
     * replaces them with fresh instances. getUser and getOnboard throw
     * UninitializedPropertyAccessException if they are called before any holder exists.
     */
    internal lateinit var serviceClient: ServiceClient
    internal lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    internal lateinit var retrofitResponse: RetrofitResponse
    /**
     * This is created anew on each bind. getUser and getOnboard read it for the access token and
     * to store responses.
     */
    internal lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tv_affirmationitem = itemView.findViewById(R.id.tv_affirmationitem) as TextView

        internal var rv_items_journey = itemView.findViewById(R.id.rv_items_journey) as RecyclerView

        internal var cv_click = itemView.findViewById(R.id.cv_click) as CardView

        /**
         * This init reaches out to the adapter: it builds the Retrofit service and response helper
         * that all rows share, then sets up the nested list.
         */
        init {
            retrofitServiceGenerator = RetrofitServiceGenerator()
            serviceClient =
                retrofitServiceGenerator.createService(ServiceClient::class.java)
            retrofitResponse = RetrofitResponse(activity)
            rv_items_journey.layoutManager = LinearLayoutManager(activity)
            // Tells the nested list that its own size does not change with its adapter's contents,
            // so changes in item count do not relayout it.
            rv_items_journey.setHasFixedSize(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.itemlist_affirmation_journey, parent, false)
        return ViewHolder(view)
    }

    /**
     * Rebuilds the row's data from preferences on every call, because getUser and getOnboard can
     * save new strings between binds.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            sharedPreferencesWrapper = SharedPreferencesWrapper(activity)

            // Rows are chosen by position alone: 0 is gratitude, 1 is manifest and 2 is growth.
            // The branches differ only in the JSON key, the title and the child adapter class.
            if (position == 0) {
                val onboardJson =
                    JSONObject(sharedPreferencesWrapper.getString("ONBOARD"))
                // getJSONArray throws JSONException when the key is missing or is not an array.
                // The catch at the end then skips the rest of the bind, including the click
                // listener.
                val onboardArray = onboardJson.getJSONArray("gratitude")

                val onboardSaveJson =
                    JSONObject(sharedPreferencesWrapper.getString("ONBOARDSAVE"))
                val savedArray = onboardSaveJson.getJSONArray("gratitude")

                // Elements become their toString text here, so removeAll and addAll below compare
                // strings.
                val onboardNames = arrayListOf<String>()
                for (i in 0 until onboardArray.length()) {
                    onboardNames.add(onboardArray[i].toString())
                }
                val savedNames = arrayListOf<String>()
                for (i in 0 until savedArray.length()) {
                    savedNames.add(savedArray[i].toString())
                }

                // Saved names that are not offered come first, then every offered name in its
                // stored order, so a saved name that is also offered keeps only its offered place.
                // For example, offered A,B,C and saved B,X give X,A,B,C.
                val mergedNames = arrayListOf<String>(*savedNames.toTypedArray())
                mergedNames.removeAll(onboardNames)
                mergedNames.addAll(onboardNames)

                journeyarrayList = ArrayList()
                for (i in 0 until mergedNames.size) {
                    val json = JSONObject()

                    // An entry is marked when any raw saved element equals it, so only string
                    // elements can match. Unmarked entries get no isSelected key, so optString
                    // returns an empty string, which sorts after "true". Continuing the example,
                    // X,A,B,C becomes X,B,A,C, because the sort keeps the relative order of equal
                    // entries.
                    for (j in 0 until savedArray.length()) {
                        if (savedArray[j] == mergedNames[i]) {
                            json.put("isSelected", true)
                        }
                    }

                    json.put("name", mergedNames[i])
                    journeyarrayList.add(json)
                }

                // Selected entries first
                journeyarrayList.sortWith(Comparator { lhs: JSONObject, rhs: JSONObject ->
                    rhs.optString("isSelected").compareTo(lhs.optString("isSelected"))
                })

                holder.tv_affirmationitem.text = "Gratitude"
                // Setting a new adapter drops whatever adapter the recycled holder had from an
                // earlier bind.
                journeyGratitudeListAdapter = JourneyGratitudeListAdapter(
                    activity,
                    journeyarrayList,
                    errorReporter
                )
                holder.rv_items_journey.adapter = journeyGratitudeListAdapter

            } else if (position == 1) {

                // Same merge as row 0, reading the "manifest" arrays.
                val onboardJson =
                    JSONObject(sharedPreferencesWrapper.getString("ONBOARD"))
                val onboardArray = onboardJson.getJSONArray("manifest")

                val onboardSaveJson =
                    JSONObject(sharedPreferencesWrapper.getString("ONBOARDSAVE"))
                val savedArray = onboardSaveJson.getJSONArray("manifest")

                val onboardNames = arrayListOf<String>()
                for (i in 0 until onboardArray.length()) {
                    onboardNames.add(onboardArray[i].toString())
                }
                val savedNames = arrayListOf<String>()
                for (i in 0 until savedArray.length()) {
                    savedNames.add(savedArray[i].toString())
                }

                val mergedNames = arrayListOf<String>(*savedNames.toTypedArray())
                mergedNames.removeAll(onboardNames)
                mergedNames.addAll(onboardNames)

                journeyarrayList = ArrayList()
                for (i in 0 until mergedNames.size) {
                    val json = JSONObject()

                    for (j in 0 until savedArray.length()) {
                        if (savedArray[j] == mergedNames[i]) {
                            json.put("isSelected", true)
                        }
                    }

                    json.put("name", mergedNames[i])
                    journeyarrayList.add(json)
                }

                // Selected entries first
                journeyarrayList.sortWith(Comparator { lhs: JSONObject, rhs: JSONObject ->
                    rhs.optString("isSelected").compareTo(lhs.optString("isSelected"))
                })

                holder.tv_affirmationitem.text = "Manifest"
                journeyManifestListAdapter = JourneyManifestListAdapter(
                    activity,
                    journeyarrayList,
                    errorReporter
                )
                holder.rv_items_journey.adapter = journeyManifestListAdapter

            } else if (position == 2) {

                // Same merge as row 0, reading the "growth" arrays.
                val onboardJson =
                    JSONObject(sharedPreferencesWrapper.getString("ONBOARD"))
                val onboardArray = onboardJson.getJSONArray("growth")

                val onboardSaveJson =
                    JSONObject(sharedPreferencesWrapper.getString("ONBOARDSAVE"))
                val savedArray = onboardSaveJson.getJSONArray("growth")

                val onboardNames = arrayListOf<String>()
                for (i in 0 until onboardArray.length()) {
                    onboardNames.add(onboardArray[i].toString())
                }
                val savedNames = arrayListOf<String>()
                for (i in 0 until savedArray.length()) {
                    savedNames.add(savedArray[i].toString())
                }

                val mergedNames = arrayListOf<String>(*savedNames.toTypedArray())
                mergedNames.removeAll(onboardNames)
                mergedNames.addAll(onboardNames)

                journeyarrayList = ArrayList()
                for (i in 0 until mergedNames.size) {
                    val json = JSONObject()

                    for (j in 0 until savedArray.length()) {
                        if (savedArray[j] == mergedNames[i]) {
                            json.put("isSelected", true)
                        }
                    }

                    json.put("name", mergedNames[i])
                    journeyarrayList.add(json)
                }

                // Selected entries first
                journeyarrayList.sortWith(Comparator { lhs: JSONObject, rhs: JSONObject ->
                    rhs.optString("isSelected").compareTo(lhs.optString("isSelected"))
                })

                holder.tv_affirmationitem.text = "Growth"
                journeyGrowthListAdapter =
                    JourneyGrowthListAdapter(activity, journeyarrayList, errorReporter)
                holder.rv_items_journey.adapter = journeyGrowthListAdapter
            }

            // The lambda captures position as it was at this bind, and every rebind sets a new
            // listener.
            holder.cv_click.setOnClickListener {
                if (position == 0) {
                    val gratitudeDialogFragment = GratitudeDialogFragment(activity)
                    gratitudeDialogFragment.show(
                        activity.supportFragmentManager,
                        "GratitudeDialogFragment"
                    )
                    // The listener is attached after show. When the dialog later calls back, the
                    // getUser and then getOnboard refresh starts.
                    gratitudeDialogFragment.setOnItemClickListener(object :
                        GratitudeDialogFragment.OnItemClickListener {
                        override fun onItemClicked() {
                            getUser()
                        }
                    })
                }
                if (position == 1) {
                    val manifestDialogFragment = ManifestDialogFragment(activity)
                    manifestDialogFragment.show(
                        activity.supportFragmentManager,
                        "ManifestDialogFragment"
                    )

                    manifestDialogFragment.setOnItemClickListener(object :
                        ManifestDialogFragment.OnItemClickListener {
                        override fun onItemClick() {
                            getUser()
                        }
                    })
                }
                if (position == 2) {
                    val growthDialogFragment = GrowthDialogFragment(activity)
                    growthDialogFragment.show(
                        activity.supportFragmentManager,
                        "GrowthDialogFragment"
                    )
                    growthDialogFragment.setOnItemClickListener(object :
                        GrowthDialogFragment.OnItemClickListener {
                        override fun OnItemClick() {
                            getUser()
                        }
                    })
                }
            }
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
    }

    /**
     * This is the first of two chained requests. The header is the word Bearer, a space, and the
     * stored access token.
     */
    fun getUser() {
        retrofitResponse.getWebServiceResponse(serviceClient.getuser(
            "Bearer" + " " + sharedPreferencesWrapper.getString(
                "ACCESS_TOKEN"
            )
        ), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                // Only a 200 stores the response as the new saved selections and moves on to
                // getOnboard. If getOnboard then fails, the new "ONBOARDSAVE" stays stored but no
                // rebind happens.
                if (code == 200) {
                    sharedPreferencesWrapper.saveString(
                        "ONBOARDSAVE",
                        jsonResponse.toString()
                    )
                    getOnboard()
                } else {
                    errorReporter.reportNonFatal(
                        IllegalStateException("Get User failed, code: $code, jsonResponse: $jsonResponse")
                    )
                    // Shows the first entry of the response's "errors" array, after the report
                    // above has been sent.
                    Toast.makeText(
                        activity,
                        "" + jsonResponse.getJSONArray("errors").get(0),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * Second request, reached only from a successful getUser.
     */
    fun getOnboard() {
        retrofitResponse.getWebServiceResponse(serviceClient.getonboard(
            "Bearer" + " " + sharedPreferencesWrapper.getString(
                "ACCESS_TOKEN"
            )
        ), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                if (code == 200) {
                    sharedPreferencesWrapper.saveString(
                        "ONBOARD",
                        jsonResponse.toString()
                    )
                    // Rebinds all three rows, which re-read both stored strings and rebuild every
                    // child list.
                    notifyDataSetChanged()
                } else {
                    errorReporter.reportNonFatal(
                        IllegalStateException("Get onboard failed, code: $code, jsonResponse: $jsonResponse")
                    )
                    Toast.makeText(
                        activity,
                        "" + jsonResponse.getJSONArray("errors").get(0),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })

    }

    /**
     * Fixed at three, one row for each position branch in onBindViewHolder.
     */
    override fun getItemCount(): Int = 3
}

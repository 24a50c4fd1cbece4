/*
 * Shows the user's collections in a horizontal list and an affirmation journey list in a vertical
 * one, with the collection list filled first from a JSON cache in shared preferences and then
 * refreshed over the network. onViewCreated builds the service client and response helper, binds
 * views, restores the cache, then calls myCollections. On a 200 reply, myCollections overwrites
 * the cache and refills the shared list in place; any other code is reported and shown in a toast.
 */
package com.dalbevan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.adapter.AffirmationJourneyListAdapter
import com.dalbevan.adapter.MyCollectionListAdapter
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.json.JSONObject

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {
    lateinit var mMyCollectionListAdapter: MyCollectionListAdapter
    private lateinit var m_Affirmation_journeyListAdapter: AffirmationJourneyListAdapter
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned; notifyDataSetChanged then redraws it.
     */
    var mycollectionarrayList = ArrayList<JSONObject>()
    private val myaffirmationarrayList = ArrayList<JSONObject>()
    private lateinit var rv_collection: RecyclerView
    private lateinit var rv_affirmation_jouney: RecyclerView
    lateinit var serviceClient: ServiceClient
    lateinit var tv_homeitem: TextView
    lateinit var retrofitResponse: RetrofitResponse
    @Inject lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    @Inject lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    @Inject lateinit var errorReporter: ErrorReporter

    /**
     * Casts the host to HomeActivity, so attaching this fragment to any other activity throws
     * ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_profile, container, false)

        (activity as HomeActivity).showBottomNavigation()

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both must be set before myCollections runs at the end of this method, since it uses
        // serviceClient and retrofitResponse.
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(requireActivity())

        rv_collection = view.findViewById(R.id.rv_collection)
        rv_affirmation_jouney = view.findViewById(R.id.rv_affirmation_jouney)
        tv_homeitem = view.findViewById(R.id.tv_homeitem)

        rv_collection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_collection.setHasFixedSize(true)

        // Reads the collection list cached by the last successful load, so the horizontal list
        // shows before the network call returns. Before any load has been cached it reads as an
        // empty list.
        val cached_collection = JSONObject(sharedPreferencesWrapper.getString("MYCOLLECTION").orEmpty().ifBlank { "{\"jsonResponse\":[]}" })
        // For example, a cache holding three objects makes the header visible, copies the three
        // objects, and creates the adapter; an empty array leaves the adapter uninitialized and
        // rv_collection without one until the network reply arrives.
        if (cached_collection.getJSONArray("jsonResponse").length() > 0) {
            tv_homeitem.visibility = View.VISIBLE
            mycollectionarrayList.clear()
            for (my_collection_i in 0 until cached_collection.getJSONArray("jsonResponse").length()) {
                mycollectionarrayList.add(cached_collection.getJSONArray("jsonResponse").getJSONObject(my_collection_i))
            }
            mMyCollectionListAdapter = MyCollectionListAdapter(activity as HomeActivity, mycollectionarrayList, errorReporter)
            rv_collection.adapter = mMyCollectionListAdapter
        }

        rv_affirmation_jouney.layoutManager = LinearLayoutManager(activity)
        rv_affirmation_jouney.setHasFixedSize(true)
        // This adapter is created every time, unlike the collection adapter, which depends on
        // cached data.
        m_Affirmation_journeyListAdapter = AffirmationJourneyListAdapter(activity as HomeActivity, myaffirmationarrayList, errorReporter)
        rv_affirmation_jouney.adapter = m_Affirmation_journeyListAdapter

        // Now make api call
        myCollections()
    }

    private fun myCollections() {
        // The stored access token is sent as a bearer authorization value.
        val myToken = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        val response = serviceClient.collections_my(myToken)
        retrofitResponse.getWebServiceResponse(response, object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                println("collections_my======>$jsonResponse")
                if (code == 200) {
                    sharedPreferencesWrapper.saveString("MYCOLLECTION", jsonResponse.toString())
                    // Reparses the stored string, so the list shown now matches what the next
                    // onViewCreated will restore from the cache.
                    val my_collection = JSONObject(sharedPreferencesWrapper.getString("MYCOLLECTION"))
                    // An empty array clears the list shown from an earlier load and hides its
                    // header.
                    if (my_collection.getJSONArray("jsonResponse").length() > 0) {
                        tv_homeitem.visibility = View.VISIBLE
                        mycollectionarrayList.clear()
                        for (my_collection_i in 0 until my_collection.getJSONArray("jsonResponse").length()) {
                            mycollectionarrayList.add(my_collection.getJSONArray("jsonResponse").getJSONObject(my_collection_i))
                        }
                        // The adapter only exists if the cached collection was non-empty
                        if (::mMyCollectionListAdapter.isInitialized) {
                            mMyCollectionListAdapter.notifyDataSetChanged()
                        } else {
                            // If the host is no longer a HomeActivity, the callback returns
                            // without an adapter, but the cache is already saved for the next
                            // view.
                            mMyCollectionListAdapter = MyCollectionListAdapter(activity as? HomeActivity ?: return, mycollectionarrayList, errorReporter)
                            rv_collection.adapter = mMyCollectionListAdapter
                        }
                    } else if (::mMyCollectionListAdapter.isInitialized) {
                        tv_homeitem.visibility = View.GONE
                        mycollectionarrayList.clear()
                        mMyCollectionListAdapter.notifyDataSetChanged()
                    }
                } else {
                    // The cache is left unchanged on failure, so the previously cached list stays
                    // on screen and loads again next time.
                    errorReporter.reportNonFatal(IllegalStateException("My Collections failed, code: $code, jsonResponse: $jsonResponse"))
                    // Shows the first entry of the reply's errors array; if the fragment has no
                    // context, only the toast is skipped.
                    Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors").get(0), Toast.LENGTH_LONG).show()
                }
            }
        })
    }
}

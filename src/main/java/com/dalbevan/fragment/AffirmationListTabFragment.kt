/*
 * Shows one affirmation collection: its name and banner at the top and a list of its affirmations
 * below, with "newest" and "popular" tabs that each fetch that collection's affirmations from the
 * server. The collection JSON passed to the constructor is copied into the fragment arguments,
 * read back in onCreateView, and used by onViewCreated. onViewCreated builds the request helpers
 * and the adapter, then loads the newest tab. Both fetch callbacks refill the one list the adapter
 * holds and save the raw response under "AFFIRMTABLIST". On any status other than 200 they report
 * a non-fatal error and toast the first server error.
 */
package com.dalbevan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.adapter.AffirmationTabListAdapter
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper
import com.dalbevan.widget.CustomTextViewBold
import com.dalbevan.widget.CustomTextViewMedium
import com.squareup.picasso.Picasso
import org.json.JSONObject

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for the class.
 */
class AffirmationListTabFragment( private var collectionJsonObject: JSONObject = JSONObject(), private val errorReporter: ErrorReporter = ErrorReporter()) : Fragment(),View.OnClickListener{
    init {
        // Kept in the arguments too, so a fragment the system recreates shows the same collection.
        arguments = Bundle().apply { putString("collection", collectionJsonObject.toString()) }
    }
    internal lateinit var m_Affirmation_tabListAdapter: AffirmationTabListAdapter
    internal lateinit var retrofitResponse: RetrofitResponse
    internal lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    internal lateinit var serviceClient: ServiceClient
    /**
     * The adapter is given this exact list instance, and the callbacks change it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    internal var affirmationitemarrayList = ArrayList<JSONObject>()
    internal lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The collection stored in the arguments replaces the constructor value; the !! throws if
        // the "collection" key is absent.
        collectionJsonObject = JSONObject(requireArguments().getString("collection")!!)

        val view: View = inflater.inflate(R.layout.fragment_affirmation_list_tab, container, false)
        (activity as HomeActivity).hideBottomNavigation();
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // optString yields an empty name when the key is missing, but getJSONObject throws
        // JSONException when "image" is missing or is not an object, as with the default empty
        // collection.
        requireView().findViewById<CustomTextViewBold>(R.id.tv_name).text=collectionJsonObject.optString("name")
        Picasso.get().load(collectionJsonObject.getJSONObject("image").optString("image")).into(requireView().findViewById<ImageView>(R.id.im_banner))
        sharedPreferencesWrapper = SharedPreferencesWrapper(requireContext())
        retrofitServiceGenerator = RetrofitServiceGenerator()
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        // The !! throws NullPointerException if fragmentManager is null at this point.
        retrofitResponse = fragmentManager?.let { RetrofitResponse(requireActivity(), it) }!!

        // Both tabs and their label text views send taps to onClick, so a tap on the label or on
        // the area around it has the same effect.
        requireView().findViewById<RelativeLayout>(R.id.rl_newest).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_popular).setOnClickListener(this)
        requireView().findViewById<CustomTextViewMedium>(R.id.tv_newest).setOnClickListener(this)
        requireView().findViewById<CustomTextViewMedium>(R.id.tv_popular).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.im_back).setOnClickListener(this)

        requireView().findViewById<RecyclerView>(R.id.rv_affirmationitemlist).layoutManager = LinearLayoutManager(activity)
        // setHasFixedSize tells RecyclerView that changes to the list contents do not change its
        // own size.
        requireView().findViewById<RecyclerView>(R.id.rv_affirmationitemlist).setHasFixedSize(true)
        m_Affirmation_tabListAdapter = AffirmationTabListAdapter((activity as HomeActivity), affirmationitemarrayList, errorReporter)
        requireView().findViewById<RecyclerView>(R.id.rv_affirmationitemlist).adapter = m_Affirmation_tabListAdapter
        // This has to come after serviceClient, retrofitResponse and the adapter are set, because
        // the request and its callback use those lateinit fields.
        newAffirmation()
    }

    /**
     * A tap on a tab's text view, which takes the taps on its label, does what a tap on the tab
     * does.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_newest, R.id.tv_newest -> {
                // The chosen tab gets a green background and green text, and the other tab goes
                // back to a white background with brownish-gray text.
                requireView().findViewById<RelativeLayout>(R.id.rl_newest).background = context?.let { ContextCompat.getDrawable(it, R.color.button_green) }
                requireView().findViewById<RelativeLayout>(R.id.rl_popular).background = context?.let { ContextCompat.getDrawable(it, R.color.white) }
                requireView().findViewById<CustomTextViewMedium>(R.id.tv_newest).setTextColor(resources.getColor(R.color.button_green))
                requireView().findViewById<CustomTextViewMedium>(R.id.tv_popular).setTextColor(resources.getColor(R.color.brownishgray))
                // The list is fetched again on every tap, even when this tab is already selected.
                newAffirmation()
            }
            R.id.rl_popular, R.id.tv_popular->{
                requireView().findViewById<RelativeLayout>(R.id.rl_popular).background = context?.let { ContextCompat.getDrawable(it, R.color.button_green) }
                requireView().findViewById<RelativeLayout>(R.id.rl_newest).background = context?.let{ ContextCompat.getDrawable(it, R.color.white)}
                requireView().findViewById<CustomTextViewMedium>(R.id.tv_newest).setTextColor(resources.getColor(R.color.brownishgray))
                requireView().findViewById<CustomTextViewMedium>(R.id.tv_popular).setTextColor(resources.getColor(R.color.button_green))
                popularAffirmation()
            }
            R.id.im_back->{
                parentFragmentManager.popBackStack()
            }
        }
    }

    private fun newAffirmation() {
        // The stored access token goes in the Authorization value with the "Bearer " prefix.
        val access_code = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        val collection_id = collectionJsonObject.optString("_id")

        retrofitResponse.getWebServiceResponse(serviceClient.affirmation_new(access_code, "application/json",collection_id), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(
                jsonResponse: JSONObject,
                statusCode: Int
            ) {
                when (statusCode) {
                    200 -> {
                        // The list is cleared before it is refilled, so a tab switch replaces the
                        // rows instead of adding to them. For example, 5 newest rows followed by a
                        // popular response with 3 items leaves 3 rows.
                        affirmationitemarrayList.clear()
                        // With an empty array the range 0..-1 is empty and the loop does not run,
                        // which leaves the list empty.
                        for (i in 0..jsonResponse.getJSONArray("affirmations").length() - 1) {
                            affirmationitemarrayList.add(jsonResponse.getJSONArray("affirmations").getJSONObject(i))
                        }
                        // Both tabs write this same key, so it holds whichever response finished
                        // last.
                        sharedPreferencesWrapper.saveString("AFFIRMTABLIST",jsonResponse.toString())

                        // When both tabs' requests are in flight, the response that arrives last
                        // decides which rows are shown.
                        m_Affirmation_tabListAdapter.notifyDataSetChanged()
                    }
                    else -> {
                        val errorReason = "New affirmation failed, code: $statusCode, jsonResponse: $jsonResponse"
                        errorReporter.reportNonFatal(IllegalStateException(errorReason))
                        // The non-fatal report is sent before this line, so it goes out even when
                        // the fragment has lost its context and the toast is skipped. getJSONArray
                        // throws if the error body has no "errors" array.
                        Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors").get(0), Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }

    /**
     * Follows the same request, refill and error path as newAffirmation, using the popular
     * endpoint.
     */
    private fun popularAffirmation() {
        val access_code = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        val collection_id = collectionJsonObject.optString("_id")

        retrofitResponse.getWebServiceResponse(serviceClient.affirmation_popular(access_code, "application/json",collection_id), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(
                jsonResponse: JSONObject,
                statusCode: Int
            ) {
                when (statusCode) {
                    200 -> {
                        affirmationitemarrayList.clear()
                        // The array is read once and kept in a local; the loop uses until, so an
                        // empty array also adds no rows.
                        val affirmationList = jsonResponse.getJSONArray("affirmations")
                        val affirmationSize = affirmationList.length()
                        for (i in 0 until affirmationSize) {
                            affirmationitemarrayList.add(affirmationList.getJSONObject(i))
                        }
                        sharedPreferencesWrapper.saveString("AFFIRMTABLIST",jsonResponse.toString())
                        m_Affirmation_tabListAdapter.notifyDataSetChanged()
                    }
                    else -> {
                        val errorReason = "Popular affirmation failed, code: $statusCode, jsonResponse: $jsonResponse"
                        errorReporter.reportNonFatal(IllegalStateException(errorReason))
                        // Behaves as in the newest tab: the report is sent first, and the toast is
                        // dropped when the context is gone.
                        Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors").get(0), Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }

}

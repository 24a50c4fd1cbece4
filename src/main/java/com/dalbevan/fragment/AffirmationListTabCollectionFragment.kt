/*
 * Shows one affirmation collection: its banner, its name and a list of its affirmations fetched
 * from the server in newest-first or popular order, with back, delete and add actions.
 * onCreateView reads the collection JSON back from the arguments, and onViewCreated wires the
 * controls, builds the adapter over affirmationitemarrayList and loads the newest list. Each list
 * fetch clears and refills that one list in place, caches the raw response under
 * "AFFIRMTABLISTCOLLECTION" and notifies the adapter. serviceClient, retrofitResponse and the
 * adapter are lateinit and set in onViewCreated, so no fetch may start before it. The EventBus
 * subscription lasts from onAttach to onDetach.
 */
package com.dalbevan.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.adapter.AffirmationCollectionTabListAdapter
import com.dalbevan.dailog_fragment.CreateAffirmationDialogFragment
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper
import com.dalbevan.widget.CustomTextViewBold
import com.dalbevan.widget.CustomTextViewMedium
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@AndroidEntryPoint
class AffirmationListTabCollectionFragment (var collectionjobj: JSONObject = JSONObject()) : Hilt_AffirmationListTabCollectionFragment(),
    View.OnClickListener {
    init {
        // Kept in the arguments too, so a fragment the system recreates shows the same collection.
        arguments = Bundle().apply { putString("collection", collectionjobj.toString()) }
    }

    @Inject
    lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    /**
     * Every request goes through this object's getWebServiceResponse, and its result comes back
     * through a DataFetchResult callback as a JSON body plus a status code.
     */
    internal lateinit var retrofitResponse: RetrofitResponse

    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    internal lateinit var serviceClient: ServiceClient

    @Inject
    lateinit var errorReporter: ErrorReporter
    internal lateinit var m_Affirmation_collectionTabListAdapter: AffirmationCollectionTabListAdapter

    /**
     * Only ever cleared and refilled, never reassigned, so the adapter given this list in
     * onViewCreated keeps working with the same instance.
     */
    internal var affirmationitemarrayList = ArrayList<JSONObject>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The `!!` throws if the "collection" entry is missing, and JSONObject throws
        // JSONException on text it cannot parse.
        collectionjobj = JSONObject(requireArguments().getString("collection")!!)
        val view: View = inflater.inflate(R.layout.fragment_affirmation_list_collection_tab, container, false)
        (activity as HomeActivity).hideBottomNavigation()

        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two must be set before the newAffirmation call at the end of this method, which
        // uses both.
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)

        retrofitResponse = fragmentManager?.let { RetrofitResponse(requireActivity(), it) }!!
        // getJSONObject throws JSONException if the collection has no "image" object, which stops
        // the rest of this setup.
        Picasso.get().load(collectionjobj.getJSONObject("image").optString("image")).into(requireView().findViewById<ImageView>(R.id.im_banner))
        requireView().findViewById<CustomTextViewBold>(R.id.tv_name_my).setText(collectionjobj.optString("name"))
        requireView().findViewById<RelativeLayout>(R.id.rl_newest).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_popular).setOnClickListener(this)
        requireView().findViewById<CustomTextViewMedium>(R.id.tv_newest).setOnClickListener(this)
        requireView().findViewById<CustomTextViewMedium>(R.id.tv_popular).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.im_back).setOnClickListener(this)
        requireView().findViewById<CustomTextViewBold>(R.id.im_delete).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.im_add_affirm).setOnClickListener(this)


        requireView().findViewById<RecyclerView>(R.id.rv_affirmationitemlist).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_affirmationitemlist).setHasFixedSize(true)
        m_Affirmation_collectionTabListAdapter = AffirmationCollectionTabListAdapter(context!!, affirmationitemarrayList, errorReporter)
        requireView().findViewById<RecyclerView>(R.id.rv_affirmationitemlist).adapter = m_Affirmation_collectionTabListAdapter
        // The adapter reports a position in affirmationitemarrayList, so that position depends on
        // which order was loaded last.
        m_Affirmation_collectionTabListAdapter.doOnItemClicked {
            onAffirmationClicked(it)
        }
        // The first load is the newest-first order; the tab colours are not set here, so they stay
        // as the layout defines them.
        newAffirmation()

    }
    /**
     * Only the index is handed over, not the item. It points into the order loaded last, which is
     * also the response last saved under "AFFIRMTABLISTCOLLECTION".
     */
    private fun onAffirmationClicked(position : Int) {
        (activity as HomeActivity).loadFragment(
            AffirmationSwipeDetailsCollectionFragment(position),
            "Affirmation_Swipe_details_collection_Fragment")
    }

    @Override
    override fun onAttach(context : Context) {
        super.onAttach(context)
        // Registering in onAttach and unregistering in onDetach keeps exactly one registration;
        // EventBus throws if the same subscriber registers twice. Events can arrive before the
        // view exists, which the handler allows for.
        EventBus.getDefault().register(this@AffirmationListTabCollectionFragment)
    }

    // Any posted filter or search event reloads the newest list
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterOrSearchEvent(key : String) {
        // Any String posted on the default EventBus lands here, whatever it holds; the key
        // argument itself is ignored and the newest-first list is always the one refetched, with
        // its tab selected. Without a view, onViewCreated loads the newest list when it is rebuilt.
        onClick(view?.findViewById(R.id.rl_newest))

    }

    @Override
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this@AffirmationListTabCollectionFragment)
    }

    override fun onClick(v: View?) {
        // Tapping the tab that is already selected still refetches, so every tap costs one network
        // request.
        when (v?.id) {
            R.id.im_back -> {
                if (fragmentManager != null) {
                    requireFragmentManager().popBackStack()
                }
            }
            // Each tab click restyles both tabs, so the highlighted one and the order loaded
            // always match; a tab's text view, which takes the taps on its label, does the same.
            R.id.rl_newest, R.id.tv_newest ->{
                // The color resource is loaded as a ColorDrawable so it can serve as the tab
                // background.
                requireView().findViewById<RelativeLayout>(R.id.rl_newest).background = context?.let {
                    ContextCompat.getDrawable(context!!, R.color.button_green) }
                requireView().findViewById<RelativeLayout>(R.id.rl_popular).background = context?.let {
                    ContextCompat.getDrawable(context!!, R.color.white) }
                requireView().findViewById<CustomTextViewMedium>(R.id.tv_newest).setTextColor(resources.getColor(R.color.button_green))
                requireView().findViewById<CustomTextViewMedium>(R.id.tv_popular).setTextColor(resources.getColor(R.color.brownishgray))
                newAffirmation()
            }
            R.id.rl_popular, R.id.tv_popular ->{
                requireView().findViewById<RelativeLayout>(R.id.rl_popular).background = context?.let {
                    ContextCompat.getDrawable(context!!, R.color.button_green) }
                requireView().findViewById<RelativeLayout>(R.id.rl_newest).background = context?.let {
                    ContextCompat.getDrawable(context!!, R.color.white) }
                requireView().findViewById<CustomTextViewMedium>(R.id.tv_newest).setTextColor(resources.getColor(R.color.brownishgray))
                requireView().findViewById<CustomTextViewMedium>(R.id.tv_popular).setTextColor(resources.getColor(R.color.button_green))
                popularAffirmation()
            }
            R.id.im_delete ->{
                // The delete request is never sent directly; only the dialog's Yes button starts
                // deleteCollection.
                showAlert()
            }
            R.id.im_add_affirm ->{
                // Defaults are fetched first, and the create dialog opens only when that request
                // succeeds.
                default_()
            }

        }
    }

    private fun showAlert() {

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Affirm It")
        builder.setMessage("Are you sure you want to delete?")
        builder.setPositiveButton("Yes") { dialog, which ->
            deleteCollection()

            dialog.dismiss()
        }
        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    private fun newAffirmation(){
        val auth = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        val collectionid = collectionjobj.optString("_id")
        retrofitResponse.getWebServiceResponse(serviceClient.affirmation_new(auth, "application/json",collectionid
         ), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                // Only code 200 counts as success; any other code, 2xx included, is reported and
                // shown as an error.
                if (code == 200) {
                    // Clearing first replaces the contents instead of appending. For example, 5
                    // popular items followed by a 3-item newest response leave exactly 3.
                    affirmationitemarrayList.clear()
                    // getJSONArray throws JSONException when a 200 body has no "affirmations"
                    // array, and the list is then left empty.
                    val jsonArray = jsonResponse.getJSONArray("affirmations")
                    for (i in 0 until jsonArray.length()) {
                        affirmationitemarrayList.add(jsonArray.getJSONObject(i))
                    }
                    // newAffirmation and popularAffirmation write the same key. If both requests
                    // are in flight, the response that arrives last decides both the list and the
                    // cache.
                    sharedPreferencesWrapper.saveString("AFFIRMTABLISTCOLLECTION", jsonResponse.toString())
                    m_Affirmation_collectionTabListAdapter.notifyDataSetChanged()

                } else {
                    errorReporter.reportNonFatal(IllegalStateException("New affirmation failed, code: $code, jsonResponse: $jsonResponse"))
                    // `context ?: return` leaves the callback silently once the fragment is
                    // detached, after the error has already been reported. getJSONArray and get(0)
                    // throw if "errors" is missing or empty.
                    Toast.makeText(context ?: return,jsonResponse.getJSONArray("errors").get(0).toString(), Toast.LENGTH_LONG).show()

                }
            }

        })

    }
    /**
     * Same as newAffirmation except for the endpoint and the error text, so a change to the
     * parsing or caching has to be made in both.
     */
    private fun popularAffirmation(){
        val auth = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        val collectionid = collectionjobj.optString("_id")

        retrofitResponse.getWebServiceResponse(serviceClient.affirmation_popular(auth, "application/json",collectionid), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                if (code == 200) {
                    affirmationitemarrayList.clear()
                    val jsonArray = jsonResponse.getJSONArray("affirmations")
                    for (i in 0 until jsonArray.length()) {
                        affirmationitemarrayList.add(jsonArray.getJSONObject(i))
                    }
                    sharedPreferencesWrapper.saveString("AFFIRMTABLISTCOLLECTION", jsonResponse.toString())
                    m_Affirmation_collectionTabListAdapter.notifyDataSetChanged()

                } else {
                    errorReporter.reportNonFatal(IllegalStateException("Popular affirmation failed, code: $code, jsonResponse: $jsonResponse"))
                    Toast.makeText(context ?: return,jsonResponse.getJSONArray("errors").get(0).toString(), Toast.LENGTH_LONG).show()

                }
            }

        })

    }
    private fun deleteCollection(){
        val auth = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        val collectionid = collectionjobj.optString("_id")

        retrofitResponse.getWebServiceResponse(serviceClient.deletecollection(auth, "application/json",collectionid), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                if (code == 200) {
                    // On success the screen simply leaves via the back stack; the list and the
                    // cached response are not cleared.
                    if (fragmentManager != null) {
                        requireFragmentManager().popBackStack()
                    }


                } else {
                    errorReporter.reportNonFatal(IllegalStateException("Delete collection failed, code: $code, jsonResponse: $jsonResponse"))
                    Toast.makeText(context ?: return,jsonResponse.getJSONArray("errors").get(0).toString(), Toast.LENGTH_LONG).show()

                }
            }

        })

    }
    /**
     * The response is saved under "DEFAULT" before the dialog is created, so the cache is updated
     * even if the dialog is then skipped.
     */
    fun default_(){
        val auth = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")

        retrofitResponse.getWebServiceResponse(serviceClient.default_(auth), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                if (code == 200) {
                    sharedPreferencesWrapper.saveString("DEFAULT", jsonResponse.toString())
                    val createAffirmation  = context?.let { CreateAffirmationDialogFragment(it) }
                    // The dialog is skipped without any message when the fragment has lost its
                    // context or fragment manager by the time the response arrives.
                    if (fragmentManager != null) { if (createAffirmation != null) {
                        createAffirmation.show(fragmentManager!!, "Create_Affirmation_DialogFragment") }
                    }

                } else {
                    errorReporter.reportNonFatal(IllegalStateException("Default failed, code: $code, jsonResponse: $jsonResponse"))
                    // The failure path is the same as in the list fetches: report first, then show
                    // the first server error only while a context exists.
                    Toast.makeText(context ?: return,jsonResponse.getJSONArray("errors").get(0).toString(), Toast.LENGTH_LONG).show()

                }
            }

        })

    }

}

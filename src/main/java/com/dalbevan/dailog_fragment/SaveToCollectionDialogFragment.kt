/*
 * Lets the user pick collections from a cached list and save the cached affirmation into them on
 * the server, or create a new collection and reload the list. onCreateDialog fills arrayList from
 * the "MYCOLLECTION" preference and wires the buttons, and Done sends the "_id" of each entry
 * flagged "isSelected" to affirmations. The add button runs default_, which caches the "DEFAULT"
 * response, shows CreateCollectionDialogFragment and registers this fragment as its listener, so
 * onCollectionCreated can call myCollections to refetch, re-cache and rebind the list. arrayList
 * is shared by every adapter built here and by updateDoneButton, so Done's enabled state follows
 * the "isSelected" flags inside those objects.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.adapter.CollectionListAdapter
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements both listener interfaces so that clicks in the collection list and the creation of a
 * new collection both call back into this fragment.
 */
class SaveToCollectionDialogFragment(internal var mContext: Context? = null) : DialogFragment(), CollectionListAdapter.OnItemClickListener, CollectionCreatedListener {
    internal lateinit var dialog: Dialog
    internal lateinit var rv_select_collection: RecyclerView
    internal lateinit var collectionListAdapter: CollectionListAdapter
    internal lateinit var tv_back: TextView
    internal lateinit var tv_done: TextView
    internal lateinit var im_add_collection: ImageView
    internal lateinit var createCollectionDialogFragment: CreateCollectionDialogFragment

    /**
     * The same list instance is given to every adapter; refreshes clear and refill it rather than
     * replacing it.
     */
    internal var arrayList = java.util.ArrayList<JSONObject>()
    internal lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    internal lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    internal lateinit var serviceClient: ServiceClient
    internal lateinit var retrofitResponse: RetrofitResponse
    private val errorReporter = ErrorReporter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Uses activity!!, so the fragment must be attached when the dialog is built.
        dialog = Dialog(activity!!, R.style.DialogCustomTheme_floating)
        dialog.setContentView(R.layout.dialog_fragment_savetocollection)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        // With outside touches and back-cancel both off, only tv_back or a successful save closes
        // the dialog.
        isCancelable = false

        sharedPreferencesWrapper = SharedPreferencesWrapper(requireContext())
        retrofitServiceGenerator = RetrofitServiceGenerator()
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        // Throws a NullPointerException if fragmentManager is null at this point.
        retrofitResponse = fragmentManager?.let { RetrofitResponse(requireActivity(), it) }!!

        rv_select_collection = dialog.findViewById<RecyclerView>(R.id.rv_select_collection)
        tv_back = dialog.findViewById<TextView>(R.id.tv_back)
        tv_done = dialog.findViewById<TextView>(R.id.tv_done)
        im_add_collection = dialog.findViewById<ImageView>(R.id.im_add_collection)


        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        rv_select_collection.layoutManager = layoutManager
        rv_select_collection.setHasFixedSize(true)


        var stringGet = sharedPreferencesWrapper.getString("MYCOLLECTION")
        // getJSONArray throws a JSONException if "jsonResponse" is absent; when the array is
        // empty, no adapter is set and Done keeps whatever enabled state the layout gives it.
        var jsonObject = JSONObject(stringGet)
        if (jsonObject.getJSONArray("jsonResponse").length() > 0) {
            arrayList.clear()
            val length = jsonObject.getJSONArray("jsonResponse").length()
            for (i in 0 until length) {
                arrayList.add(jsonObject.getJSONArray("jsonResponse").getJSONObject(i))
            }
            updateDoneButton()
            collectionListAdapter = CollectionListAdapter(requireContext(), arrayList, errorReporter)
            rv_select_collection.adapter = collectionListAdapter
            collectionListAdapter.setOnItemClickListener(this)
        }

        tv_back.setOnClickListener {
            dialog.dismiss()
        }
        tv_done.setOnClickListener {
            var mArray = JSONArray()
            // optBoolean treats a missing flag as false, so [{_id:"a", isSelected:true},
            // {_id:"b"}] yields mArray ["a"].
            var selectedCollections = arrayList.filter { it.optBoolean("isSelected") }
            var selectedIds = selectedCollections.map { it.optString("_id") }
            for (id in selectedIds) mArray.put(id)
            // With nothing selected, no request is made and the dialog stays open.
            if (mArray.length() != 0) affirmations(mArray)

        }

        im_add_collection.setOnClickListener {

            default_()
        }

        return dialog
    }

    private fun updateDoneButton() {
        // An empty list gives false, so Done is disabled.
        tv_done.isEnabled = arrayList.any { it.optBoolean("isSelected") }
    }

    override fun onItemClick(position: Int) {
        // The position is ignored; the state is recomputed over the whole list.
        updateDoneButton()
    }

    fun default_() {

        // A new create dialog is built on each tap, so the listener set at the end of this method
        // applies to this instance only.
        createCollectionDialogFragment = CreateCollectionDialogFragment(requireContext())

        var accessToken = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        val call = serviceClient.default_(accessToken)
        // The create dialog reads "DEFAULT" as it opens, so it is shown once the response is cached.
        retrofitResponse.getWebServiceResponse(call) { jsonResponse, result ->
            if (result == 200) {
                sharedPreferencesWrapper.saveString("DEFAULT", jsonResponse.toString())
                (activity as? HomeActivity ?: return@getWebServiceResponse).supportFragmentManager.let { createCollectionDialogFragment.show(it, "Create_Collection_DialogFragment") }
            } else {
                errorReporter.reportNonFatal(IllegalStateException("Default failed, code: $result, jsonResponse: $jsonResponse"))
                // Shows the first entry of the "errors" array; getJSONArray throws if the error
                // body has no such key.
                Toast.makeText(context ?: return@getWebServiceResponse, jsonResponse.getJSONArray("errors")[0].toString(), Toast.LENGTH_LONG).show()
            }
        }
        // Registered before the answer arrives, so the listener is in place before the user can
        // finish creating a collection.
        createCollectionDialogFragment.setCollectionCreatedListener(this)
    }


    /**
     * Sends a body of the form {"collections": [ids], "name": ..., "_id": ...}, where name and _id
     * come from the affirmation cached under "AFFIRMATION".
     */
    fun affirmations(jsonArray: JSONArray) {

        var accessToken = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        var stringGet = sharedPreferencesWrapper.getString("AFFIRMATION")
        var jsonObject = JSONObject(stringGet)

        val gson = Gson()
        // Converts the org.json array to a Gson element by round-tripping it through its string
        // form, so it can be nested in the Gson request object.
        val collections = gson.fromJson(jsonArray.toString(), JsonElement::class.java)
        val params = JsonObject()
        params.add("collections", collections)
        // optString yields an empty string when the key is missing, so the request is still sent.
        params.addProperty("name", jsonObject.optString("name").toString())
        params.addProperty("_id", jsonObject.optString("_id").toString())


        val call = serviceClient.affirmations(accessToken, "application/json", params)
        retrofitResponse.getWebServiceResponse(call) { jsonResponse, result ->
            if (result == 200) {
                // Only a 200 response closes the dialog; on any other code the selection stays on
                // screen.
                dialog.dismiss()
            } else {
                errorReporter.reportNonFatal(IllegalStateException("Affirmations failed, code: $result, jsonResponse: $jsonResponse"))
                Toast.makeText(context ?: return@getWebServiceResponse, "" + jsonResponse.getJSONArray("errors")[0], Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun myCollections() {

        var mStringGet: String?
        var mJsonObject: JSONObject
        var accessToken = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        val call = serviceClient.collections_my(accessToken)
        retrofitResponse.getWebServiceResponse(call) { jsonResponse, result ->
            if (result == 200) {
                // Re-caching means the next opening of this dialog starts from the refreshed list.
                sharedPreferencesWrapper.saveString("MYCOLLECTION", jsonResponse.toString())
                mStringGet = sharedPreferencesWrapper.getString("MYCOLLECTION")
                // The response is read back from the cache, so the list is rebuilt from exactly
                // what was stored.
                mJsonObject = JSONObject(mStringGet)
                if (mJsonObject.getJSONArray("jsonResponse").length() > 0) {
                    arrayList.clear()
                    val length = mJsonObject.getJSONArray("jsonResponse").length()
                    for (i in 0 until length) {
                        arrayList.add(mJsonObject.getJSONArray("jsonResponse").getJSONObject(i))
                    }
                    // A new adapter over the refilled list replaces the old one; if the fragment
                    // has lost its context, the callback returns here before rebinding.
                    collectionListAdapter = CollectionListAdapter(context ?: return@getWebServiceResponse, arrayList, errorReporter)
                    rv_select_collection.adapter = collectionListAdapter
                    collectionListAdapter.setOnItemClickListener(this)
                }
                updateDoneButton()
            } else {
                errorReporter.reportNonFatal(IllegalStateException("My Collections failed, code: $result, jsonResponse: $jsonResponse"))
                Toast.makeText(context ?: return@getWebServiceResponse, "" + jsonResponse.getJSONArray("errors")[0], Toast.LENGTH_LONG).show()
            }

            // Runs on error and on an empty result too; the list has no adapter yet if the cached
            // list was empty in onCreateDialog and nothing came back since.
            rv_select_collection.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Called once a collection has been created, because this fragment was registered as the
     * listener in default_.
     */
    override fun onCollectionCreated() {

        myCollections()
    }
}

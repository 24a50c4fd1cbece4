/*
 * Shows a floating, non-cancelable dialog that lists the user's collections from the JSON cached
 * under "MYCOLLECTION", so the current affirmation can be saved into one or more of them. The
 * adapter and the Done handler share arrayList: selection is read from each entry's "isSelected"
 * flag, and updateDoneButton recomputes Done's enabled state from it. Done sends the selected ids,
 * plus the name and image cached under "AFFIRMATION", to the affirmations endpoint, then posts an
 * EventBus event and dismisses. The add button first calls the default endpoint and then opens the
 * create-collection dialog; when that dialog reports a new collection, the list is fetched again,
 * re-cached and rebound. onCreateDialog must run before any other method, because it sets every
 * lateinit field they use.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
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
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the row-click listener for the collection adapter and as the callback the
 * create-collection dialog uses when a collection is added.
 */
class CreateAffirmationSaveToCollectionDialogFragment(internal var mContext: Context? = null) : DialogFragment(),
    CollectionListAdapter.OnItemClickListener, CollectionCreatedListener {

    // region variables
    internal lateinit var dialog: Dialog
    internal lateinit var rv_select_collection: RecyclerView
    internal lateinit var tv_back: TextView
    internal lateinit var tv_done: TextView
    internal lateinit var im_add_collection: ImageView

    internal lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    internal lateinit var retrofitServiceGenerator: RetrofitServiceGenerator

    internal lateinit var serviceClient: ServiceClient
    internal lateinit var retrofitResponse: RetrofitResponse

    /**
     * The single list behind the adapter, refilled in place by both loaders; an entry with no
     * "isSelected" key counts as unselected because optBoolean returns false.
     */
    internal var arrayList = ArrayList<JSONObject>()

    internal lateinit var collectionListAdapter: CollectionListAdapter

    internal lateinit var createCollectionDialogFragment: CreateCollectionDialogFragment

    private val errorReporter = ErrorReporter()
    // endregion

    // region getDialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Throws if the fragment is not attached to an activity.
        dialog = Dialog(activity!!, R.style.DialogCustomTheme_floating)
        dialog.setContentView(R.layout.dialog_fragment_savetocollection)

        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)

        // Both calls are needed: one blocks outside taps and the other blocks the back key, so
        // only Back or a successful Done closes the dialog.
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        // region retrofit
        sharedPreferencesWrapper = SharedPreferencesWrapper(requireContext())
        retrofitServiceGenerator = RetrofitServiceGenerator()

        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(requireActivity(), fragmentManager!!)
        // endregion

        createCollectionDialogFragment = CreateCollectionDialogFragment(requireContext())

        rv_select_collection = dialog.findViewById(R.id.rv_select_collection)
        tv_back = dialog.findViewById(R.id.tv_back)
        tv_done = dialog.findViewById(R.id.tv_done)
        im_add_collection = dialog.findViewById(R.id.im_add_collection)

        rv_select_collection.layoutManager =
            LinearLayoutManager(activity)
        rv_select_collection.setHasFixedSize(true)

        // Throws if the preference is missing or holds invalid JSON; it must be an object with a
        // "jsonResponse" array.
        val jsonCollections = JSONObject(sharedPreferencesWrapper.getString("MYCOLLECTION")!!)

            // The adapter holds a reference to arrayList, so the loop below fills the list it
            // shows.
            collectionListAdapter = CollectionListAdapter(context!!, arrayList, errorReporter)

            // With an empty array no adapter is attached and updateDoneButton is not called, so
            // Done keeps its enabled state from the layout.
            if (jsonCollections.getJSONArray("jsonResponse").length() > 0) {
                arrayList.clear()
                for (i in 0 until jsonCollections.getJSONArray("jsonResponse").length()) {
                    arrayList.add(jsonCollections.getJSONArray("jsonResponse").getJSONObject(i))
                }
                updateDoneButton()
                rv_select_collection.adapter = collectionListAdapter
                collectionListAdapter.setOnItemClickListener(this@CreateAffirmationSaveToCollectionDialogFragment)
            }

        // region tv_back
        tv_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Closes without saving anything.
                dialog.dismiss()
            }
        })
        // endregion

        // region tv_done
        tv_done.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // For example, entries {_id:"a", isSelected:true} and {_id:"b"} give ["a"].
                val jsonArray = JSONArray()
                arrayList
                    .filter { it.optBoolean("isSelected") }
                    .map { it.optString("_id") }
                    .forEach { jsonArray.put(it) }

                // Nothing is sent when no collection is selected.
                if (jsonArray.length() != 0){
                    affirmations(jsonArray)
                }
            }
        })
        // endregion

        // region im_add_collection
        im_add_collection.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                default()
            }
        })
        // endregion

        return dialog
    }

    private fun updateDoneButton() {
        // Done is enabled only while at least one entry is flagged as selected.
        tv_done.isEnabled = arrayList.any { it.optBoolean("isSelected") }
    }

    /**
     * The position is ignored; the enabled state is recomputed from the flags on the whole list.
     */
    override fun onItemClick(position: Int) {
        updateDoneButton()
    }
    // endregion

    // region default API Calling
    fun default(){
        // Sends the cached access token as a Bearer token. On 200 it caches the response under
        // "DEFAULT" and opens the create-collection dialog, but only when the host is a
        // HomeActivity; otherwise it returns without showing it.
        retrofitResponse.getWebServiceResponse(
            serviceClient.default_("Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")),
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    if (code == 200) {
                        sharedPreferencesWrapper.saveString("DEFAULT", jsonResponse.toString())
                        createCollectionDialogFragment.show((activity as? HomeActivity ?: return).supportFragmentManager, "Create_Collection_DialogFragment")
                    } else {
                        errorReporter.reportNonFatal(IllegalStateException("Default failed, code: $code, jsonResponse: $jsonResponse"))
                        // Shows the first element of the response's "errors" array; getJSONArray
                        // throws if that key is absent.
                        Toast.makeText(
                            context ?: return,
                            "" + jsonResponse.getJSONArray("errors")[0],
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )

        // Registers this fragment on every call, so that onCollectionCreated triggers the reload
        // in myCollections.
        createCollectionDialogFragment.setCollectionCreatedListener(this)
    }
    // endregion

    // region Affirmations API Calling
    fun affirmations(jsonArray: JSONArray){
        // Converts the org.json array into a Gson tree so it can be nested in the Gson request
        // body.
        val jsonElement = Gson().fromJson(jsonArray.toString(), JsonElement::class.java)

        val jsonObject_affirmation = JSONObject(sharedPreferencesWrapper.getString("AFFIRMATION")!!)

        val jsonObject = JsonObject()

        // The body has the shape {"collections": [ids], "name": ..., "image": ...}; optString
        // yields an empty string for a missing name or image.
        jsonObject.add("collections", jsonElement)
        jsonObject.addProperty("name", jsonObject_affirmation.optString("name").toString())
        jsonObject.addProperty("image", jsonObject_affirmation.optString("image").toString())
        retrofitResponse.getWebServiceResponse(serviceClient.affirmations("Bearer " +
                sharedPreferencesWrapper.getString("ACCESS_TOKEN"), "application/json", jsonObject),
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    if (code == 200) {
                        // Subscribers receive an empty String as the event; the dialog closes only
                        // after a 200.
                        EventBus.getDefault().post("")
                        dialog.dismiss()
                    } else {
                        errorReporter.reportNonFatal(IllegalStateException("Affirmations failed, code: $code, jsonResponse: $jsonResponse"))
                        Toast.makeText(
                            context ?: return,
                            "" + jsonResponse.getJSONArray("errors")[0],
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
    }
    // endregion

    // region CollectionCreatedListener
    override fun onCollectionCreated() {
        // Called back by the create-collection dialog; reloads the list so the new collection
        // appears.
        myCollections()
    }
    // endregion

    // region myCollections API Calling
    private fun myCollections(){
        retrofitResponse.getWebServiceResponse(
            serviceClient.collections_my("Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")),
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    if (code == 200) {
                        // The response is cached first and then parsed back through the same path
                        // onCreateDialog uses, so the cache and the list stay in step.
                        sharedPreferencesWrapper.saveString("MYCOLLECTION", jsonResponse.toString())
                        val jsonCollections = JSONObject(sharedPreferencesWrapper.getString("MYCOLLECTION")!!)
                        // If the new array is empty, the previous entries stay in the list
                        // unchanged.
                        if (jsonCollections.getJSONArray("jsonResponse").length() > 0) {
                            arrayList.clear()
                            for (i in 0 until jsonCollections.getJSONArray("jsonResponse").length()) {
                                arrayList.add(jsonCollections.getJSONArray("jsonResponse").getJSONObject(i))
                            }
                            // Builds a new adapter over the refilled list. Earlier selections live
                            // on the replaced objects, so they are lost.
                            collectionListAdapter =
                                CollectionListAdapter(context ?: return, arrayList, errorReporter)
                            rv_select_collection.adapter = collectionListAdapter
                            collectionListAdapter.setOnItemClickListener(this@CreateAffirmationSaveToCollectionDialogFragment)
                        }
                        // Runs even when the list was not refilled; if the fresh entries have no
                        // "isSelected" key, Done becomes disabled.
                        updateDoneButton()
                    } else {
                        val msg = "My Collections failed, code: $code, jsonResponse: $jsonResponse"
                        errorReporter.reportNonFatal(IllegalStateException(msg))
                        // Same error display as the other calls: the first element of "errors",
                        // and a throw if that array is missing.
                        Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors")[0], Toast.LENGTH_LONG).show()
                    }
                }
            }
        )
    }
    // endregion

}

/*
 * Shows one affirmation of a collection as a full-screen card and lets the user save it to a
 * collection, share it as an image, set a reminder, remove it from its collection or delete it.
 * onViewCreated builds the service client and response helper, reads the "details" argument JSON,
 * wires the four buttons and renders the card into mBitmap. Each network action sends a bearer
 * token read from shared preferences. On code 200 it stores the response or calls
 * itemClickListener; otherwise it reports a non-fatal error and toasts the first entry of
 * "errors". setOnItemClickListener must be called before a delete or remove completes.
 */
package com.dalbevan.fragment

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.dailog_fragment.RemoveAffirmationOptionDialogFragment
import com.dalbevan.dailog_fragment.SaveToCollectionDialogFragment
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.notification.NotificationsHelper
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper
import com.dalbevan.widget.CustomTextViewBold
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class AffirmationCollectionDetailsFragment: Hilt_AffirmationCollectionDetailsFragment() {

    /**
     * The id of the affirmation shown, sent by the save, reminder, delete and remove calls. Its
     * setter is exposed to Java as setId.
     */
    @set:JvmName("setId") var affirmationId = ""
     /**
      * URL of the background image, taken from the image object inside the details argument.
      */
     var image = ""
    /**
     * The card rendered at screen size by loadView. It is null until a render succeeds, and
     * sendToSocials compresses it with a null-safe call.
     */
    var mBitmap: Bitmap? = null
    internal lateinit var view: View
    internal lateinit var rl_main: RelativeLayout
    /**
     * The first entry of the details' collections array, or "" when that array is empty. It is
     * sent as the only element of removedCollections.
     */
    private var remove_collectionid = ""
    private lateinit var tv_action_details_title : TextView
    /**
     * Request code passed with the permission request in checkAndRequestPermissionsTest.
     */
    private var REQUEST_ID_MULTIPLE_PERMISSIONS = 123
    private var requested = false
    lateinit var retrofitResponse: RetrofitResponse

    @Inject lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    @Inject lateinit var notificationsHelper: NotificationsHelper
    @Inject lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    @Inject lateinit var errorReporter: ErrorReporter
    /**
     * Read in the delete and remove callbacks; if no listener was set first, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: OnItemClickListener
    /**
     * Built in onViewCreated, before any button listener exists, so every click handler can use
     * it.
     */
    lateinit var serviceClient: ServiceClient

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rl_main is the root of the card that loadView draws into a bitmap.
        view = inflater.inflate(R.layout.itemlist_action_collection_swipe_details, container, false)
        rl_main = view.findViewById(R.id.rl_main)
        tv_action_details_title = view.findViewById(R.id.tv_action_details_title)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        // The !! throws a NullPointerException if the fragment has no fragment manager at this
        // point.
        retrofitResponse = fragmentManager?.let { RetrofitResponse(requireActivity(), it) }!!

        if (arguments != null) {
            // JSONObject throws when "details" is missing. getJSONObject("image") and
            // getJSONArray("collections") throw when absent, while optString gives "". For
            // example, {"_id":"a1","name":"Calm","image":{"image":"u"},"collections":["c9"]} sets
            // affirmationId to a1, image to u and remove_collectionid to c9.
            val obj = JSONObject(arguments?.getString("details"))
            affirmationId = obj.optString("_id")
            image = obj.getJSONObject("image").optString("image")
            remove_collectionid = obj.getJSONArray("collections").optString(0)
            Picasso.get()
                .load(obj.getJSONObject("image").optString("image"))
                .into(requireView().findViewById<ImageView>(R.id.im_details_background))
            tv_action_details_title.text = obj.optString("name")
        }

        requireView().findViewById<CustomTextViewBold>(R.id.tv_save_to_collection)
            .setOnClickListener {
                onSaveToCollectionClicked()
            }

        requireView().findViewById<CustomTextViewBold>(R.id.tv_share)
            .setOnClickListener {
                onShareClicked()
            }

        requireView().findViewById<CustomTextViewBold>(R.id.tv_reminder)
            .setOnClickListener {
                onReminderClicked()
            }

        requireView().findViewById<CustomTextViewBold>(R.id.tv_options)
            .setOnClickListener {
                onOptionsClicked()
            }

        // This first render runs before Picasso's asynchronous load of the background can finish.
        loadView(rl_main)
    }

    private fun onSaveToCollectionClicked() {
        affirmed()
    }

    private fun onShareClicked() {
        // Runtime permissions exist only from API 23, so older devices share straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            val granted = checkAndRequestPermissionsTest()
            println("granted===>$granted")
            // When permissions are missing, this tap only asks for them and shares nothing.
            if (granted) {
                sendToSocials()
            }

        } else {
            sendToSocials()
        }
    }

    private fun onReminderClicked() {
        // A reminder needs notifications; without them the popup is shown and no request is sent.
        if (notificationsHelper.areNotificationsEnabled()) {
            affirmedReminder()
        } else {
            notificationsHelper.showNotificationsRequiredPopup(requireContext())
        }
    }

    private fun onOptionsClicked() {
        var removeAffirmationOptionDialogFragment: RemoveAffirmationOptionDialogFragment? = null
        removeAffirmationOptionDialogFragment = context?.let { RemoveAffirmationOptionDialogFragment(it) }
        // The cast throws ClassCastException if the host activity is not HomeActivity.
        removeAffirmationOptionDialogFragment?.show((activity as HomeActivity).supportFragmentManager, "RemoveAffirmationOptionDialogFragment")

        if (removeAffirmationOptionDialogFragment != null) {
            removeAffirmationOptionDialogFragment.setOnItemClickListenerdialog(object :
                RemoveAffirmationOptionDialogFragment.OnItemClickListenerDialog {
                override fun OnItemClickdialog(status: String) {
                    // Status "1" removes the affirmation from its collection, and "2" asks to
                    // confirm a full delete; any other value does nothing.
                    if (status == "1") {
                        removeAffirmations()
                    } else if (status == "2") {
                        showAlert()
                    }
                }
            })
        }
    }

    /**
     * Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are already granted; Android 13
     * and later grant no WRITE_EXTERNAL_STORAGE, and need none, so it is not asked there. A null
     * result, when there is no context, counts as not granted. Otherwise it requests the missing
     * ones and returns false. Below API 23 it always returns true.
     */
    private fun checkAndRequestPermissionsTest(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Both checks give null when the fragment has no context; the checks below treat that
            // as not granted.
            val camera: Int? = context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) }
            val wtite: Int? = context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) }
            val listPermissionsNeeded: MutableList<String> = ArrayList()

            if (camera == null || camera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if ((wtite == null || wtite != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            return if (listPermissionsNeeded.isNotEmpty()) {
                requested = true
                requestPermissions(listPermissionsNeeded.toTypedArray(), REQUEST_ID_MULTIPLE_PERMISSIONS)
                false
            } else {
                true
            }
        }
        requested = false
        return true
    }

    private fun loadView(view: View) {
        try {
            // The drawing cache is on only during the render and is turned off once mBitmap is
            // set.
            view.isDrawingCacheEnabled = true
            tv_action_details_title.buildDrawingCache()
            // The bitmap is kept in mBitmap for sharing, which draws the card again first.
            mBitmap = loadBitmapFromView(view)

            view.isDrawingCacheEnabled = false

            // Each call overwrites the same JPEG at quality 100. A write failure is reported as
            // non-fatal, and mBitmap keeps the render made just before it.
            val filePath = Environment.getExternalStorageDirectory().toString() + "/smartDate_card.jpg"
            val file = File(filePath)

            val fileOutputStream = FileOutputStream(file)
            mBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (exception: Exception) {
            errorReporter.reportNonFatal(exception)
        }
    }

    private fun loadBitmapFromView(v: View): Bitmap {
        val displayMetrics = resources.displayMetrics

        // Both sizes are forced to exactly the screen's. On a 1080 by 2340 pixel display, the
        // ARGB_8888 bitmap is 1080 × 2340 × 4 = 10,108,800 bytes, about 10 MB, whatever size the
        // card has on screen.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        // Lays the card out at the origin with its measured size so draw covers the whole bitmap.
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)

        val b = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.draw(c)
        return b
    }

    private fun sendToSocials() {
        // Drawn again as it is shared, so the card has the background that has loaded since it
        // opened; the request puts it back in its place on screen.
        loadView(rl_main)
        rl_main.requestLayout()
        val bitmap = mBitmap

        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TEXT, "Currently affirming this with the Affirm It app \uD83D\uDE0D #dalbevan #affirmationaddict")
        // The wildcard type lets the chooser offer apps that take the text, the image or both.
        share.type = "*/*"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "Smart Date")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

        // Inserts a new MediaStore image row for each share; insert returns null when it fails.
        val uri = requireActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        try {
            // With a null uri, the !! throws inside the try, the error is reported, and the
            // chooser still opens with a null stream.
            val outstream = requireActivity().contentResolver?.openOutputStream(uri!!)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outstream)
            outstream!!.close()
        } catch (exception: Exception) {
            errorReporter.reportNonFatal(exception)
        }

        share.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(share, "Share Image"))
    }

    /**
     * Tells the host about a finished delete or remove; both pass an empty status.
     */
    interface OnItemClickListener {
        fun onItemClick(status: String)
    }


    /**
     * Must be called before a delete or remove returns code 200.
     */
    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * The save flow first posts the affirmed call and stores the reply as AFFIRMATION. Only then
     * does myCollections fetch the user's collections, store them as MYCOLLECTION and open the
     * dialog.
     */
    private fun affirmed() {

        // Bearer authorization header
        val authorization = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")

        retrofitResponse.getWebServiceResponse(serviceClient.affirmed(authorization, "application/json", affirmationId), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                if (code == 200) {
                    sharedPreferencesWrapper.saveString("AFFIRMATION", jsonResponse.toString())
                    myCollections()
                } else {
                    errorReporter.reportNonFatal(IllegalStateException("Affirmed failed, code: $code, jsonResponse: $jsonResponse"))
                    // The elvis return skips the toast once the fragment is detached;
                    // getJSONArray("errors") throws if the error body has no such array.
                    Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors").get(0), Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Public and also reached from affirmed. The dialog opens only while a context exists, and the
     * cast throws if the host is not HomeActivity.
     */
    fun myCollections() {
        // Bearer authorization header
        val authorization = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")

        retrofitResponse.getWebServiceResponse(serviceClient.collections_my(authorization), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                if (code == 200) {
                    sharedPreferencesWrapper.saveString("MYCOLLECTION", jsonResponse.toString())

                    var saveToCollectionDialogFragment: SaveToCollectionDialogFragment? = null
                    // The dialog is built only after MYCOLLECTION is saved from this response.
                    saveToCollectionDialogFragment = context?.let { SaveToCollectionDialogFragment(it) }
                    saveToCollectionDialogFragment?.show((activity as HomeActivity).supportFragmentManager, "SaveToCollectionDialogFragment")

                } else {
                    val exception = IllegalStateException("My Collections failed, code: $code, jsonResponse: $jsonResponse")
                    errorReporter.reportNonFatal(exception)
                    Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors").get(0), Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Sends the same affirmed request as the save flow but then opens SetReminderFragment. It
     * returns silently when the host is not HomeActivity.
     */
    private fun affirmedReminder() {

        // Bearer authorization header
        val authorization = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")

        retrofitResponse.getWebServiceResponse(serviceClient.affirmed(authorization, "application/json", affirmationId), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                if (code == 200) {
                    sharedPreferencesWrapper.saveString("AFFIRMATION", jsonResponse.toString())

                    (activity as? HomeActivity ?: return).loadFragment(SetReminderFragment(), "SetReminderFragment");

                } else {
                    errorReporter.reportNonFatal(IllegalStateException("Affirmed failed, code: $code, jsonResponse: $jsonResponse"))
                    Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors").get(0), Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Reached only through the Yes button of showAlert. On success it calls itemClickListener with
     * "".
     */
    private fun deleteAffirmation() {

        // Bearer authorization header
        val authorization = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        retrofitResponse.getWebServiceResponse(serviceClient.delete_affirmation(authorization, "application/json", affirmationId), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                if (code == 200) {
                    itemClickListener.onItemClick("")
                } else {
                    errorReporter.reportNonFatal(IllegalStateException("Delete affirmation failed, code: $code, jsonResponse: $jsonResponse"))
                    Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors").get(0), Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Builds the body {"_id": affirmationId, "removedCollections": [remove_collectionid]}, for
     * example {"_id":"a1","removedCollections":["c9"]}.
     */
    fun removeAffirmations() {

        // Bearer authorization header
        val authorization = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        val removedCollection = JSONArray()
        // Index 0 is set explicitly, so the array holds exactly one id, even when that id is "".
        removedCollection.put(0, remove_collectionid)

        // The org.json array is turned into a Gson JsonElement so it can be added to the Gson
        // JsonObject sent as the body.
        val removedCollectionElement: JsonElement =
            Gson().fromJson(removedCollection.toString(), JsonElement::class.java)

        val passObject = JsonObject()
        passObject.addProperty("_id", affirmationId)
        passObject.add("removedCollections", removedCollectionElement)

        // On code 200 the host is told through itemClickListener; any other code reports the
        // failure and toasts the first error.
        retrofitResponse.getWebServiceResponse(serviceClient.affirmations(authorization, "application/json", passObject), object : RetrofitResponse.DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                if (code == 200) {
                    itemClickListener.onItemClick("")
                } else {
                    errorReporter.reportNonFatal(IllegalStateException("Affirmations failed, code: $code, jsonResponse: $jsonResponse"))
                    Toast.makeText(context ?: return, "" + jsonResponse.getJSONArray("errors").get(0), Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Confirms a permanent delete. Yes runs deleteAffirmation and closes the dialog, and No only
     * closes it.
     */
    private fun showAlert() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Affirm It")
        builder.setMessage("Are you sure you want to delete?")
        // The delete request starts before the dialog is dismissed; its result comes back later in
        // the callback.
        builder.setPositiveButton("Yes") { dialog, which ->
            deleteAffirmation()
            dialog.dismiss()
        }
        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }
}

/*
 * Shows one affirmation, passed as a JSON string in the fragment arguments, with its background
 * image and title, and offers three actions: save to a collection, share the card as an image, and
 * set a reminder. Saving and the reminder both send the item id to the same affirmed endpoint
 * through RetrofitResponse and store the JSON reply under "AFFIRMATION". After that, saving
 * fetches the user's collections and opens SaveToCollectionDialogFragment, while the reminder
 * loads SetReminderFragment in HomeActivity. Sharing draws the rl_main layout into mBitmap at
 * display size, writes it as a JPEG into MediaStore and passes that URI to a chooser.
 * serviceClient and retrofitResponse are built in onViewCreated, so every action depends on that
 * having run first.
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
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.dailog_fragment.SaveToCollectionDialogFragment
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.notification.NotificationsHelper
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper
import com.dalbevan.widget.CustomTextViewBold
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class AffirmationDetailsFragment : Hilt_AffirmationDetailsFragment() {

    /**
     * Built in onViewCreated and used for the affirmed and collections_my requests.
     */
    internal lateinit var serviceClient: ServiceClient
    @Inject
    lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    @Inject
    lateinit var errorReporter: ErrorReporter
    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    @Inject
    lateinit var notificationsHelper: NotificationsHelper
    /**
     * Wraps the host activity. It runs each request and passes the reply JSON and HTTP code to a
     * DataFetchResult.
     */
    internal lateinit var retrofitResponse: RetrofitResponse
    /**
     * Holds the last drawing of the card made by loadView. It is null until the first successful
     * draw, and sendToSocials reads it right after drawing again.
     */
    var mBitmap: Bitmap?=null
    /**
     * Set in onCreateView to the inflated root. The parameter of onViewCreated has the same name
     * and hides it there.
     */
    internal lateinit var view: View
    internal lateinit var itemClickListener: OnItemClickListener
    /**
     * Gives the Java setter the name setId so callers set affirmationId through it.
     */
    @set:JvmName("setId")
    var affirmationId = ""
    /**
     * Background image URL read from the arguments.
     */
    var image = ""
    /**
     * Request code sent with the permission request in checkAndRequestPermissionsTest.
     */
    private var REQUEST_ID_MULTIPLE_PERMISSIONS = 123
    /**
     * Set to true when a permission request is shown, and to false below API 23.
     */
    private var requested = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.itemlist_action_swipe_details, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(requireActivity())

        if (arguments != null) {
            // "details" should be a JSON object string with "_id", "name" and an "image" object
            // holding an "image" URL. optString gives "" when a key is missing, but getJSONObject
            // throws when "image" is absent.
            var details = arguments?.getString("details")
            var data = JSONObject(details)
            // affirmationId is the item id sent by both affirmed and affirmedReminder; optString
            // yields an empty string when "_id" is absent.
            affirmationId = data.optString("_id")
            image = data.getJSONObject("image").optString("image")
            // Picasso loads the image asynchronously, so the ImageView may still be empty when
            // loadView runs below.
            Picasso.get().load(data.getJSONObject("image").optString("image"))
                .into(requireView().findViewById<ImageView>(R.id.im_main_action_background))
            requireView().findViewById<CustomTextViewBold>(R.id.tv_action_details_title).text =
                data.optString("name")
        }

        // The three actions are wired only after the service objects above exist.
        requireView().findViewById<CustomTextViewBold>(R.id.tv_save_to_collection).setOnClickListener {
            onSaveToCollectionClicked()
        }
        requireView().findViewById<CustomTextViewBold>(R.id.tv_share).setOnClickListener {
            onShareClicked()
        }
        requireView().findViewById<CustomTextViewBold>(R.id.tv_reminder).setOnClickListener {
            onReminderClicked()
        }

        // Runs during onViewCreated, so the card is drawn at full screen size before the user can
        // tap Share and before Picasso may have finished loading the background; sharing draws it
        // again.
        val rl = requireView().findViewById<RelativeLayout>(R.id.rl_main)
        loadView(rl)


    }

    private fun onSaveToCollectionClicked() {
        // Saving goes straight into affirmed. On success, affirmed calls myCollections, which
        // opens the dialog.
        affirmed()
    }

    /**
     * On API 23 and above sharing waits until CAMERA and WRITE_EXTERNAL_STORAGE are both granted
     * (WRITE_EXTERNAL_STORAGE only below Android 13, which grants it no more);
     * when a request is shown, this tap does nothing and the user has to tap Share again after
     * granting.
     */
    private fun onShareClicked() {
        if (Build.VERSION.SDK_INT >= 23) {
            val granted = checkAndRequestPermissionsTest()
            println("granted===>" + granted)
            if (granted) {
                sendToSocials()
            }
        } else {
            // Below API 23, permissions are granted at install, so no runtime check is made.
            sendToSocials()
        }
    }

    private fun onReminderClicked() {
        // Without notifications no request is sent; the helper's popup is shown instead.
        if (notificationsHelper.areNotificationsEnabled()) {
            affirmedReminder()
        } else {
            notificationsHelper.showNotificationsRequiredPopup(requireContext())
        }
    }

    /**
     * Draws the given view into mBitmap and also writes a JPEG copy to the root of external
     * storage. Any exception is reported as non-fatal. mBitmap is assigned before the file write,
     * so a failed write still leaves the new drawing in place for sendToSocials.
     */
    private fun loadView(view: View) {
        try {

            view.isDrawingCacheEnabled = true

            requireView().findViewById<CustomTextViewBold>(R.id.tv_action_details_title)
                .buildDrawingCache()
            mBitmap = loadBitmapFromView(view)

            view.isDrawingCacheEnabled = false
            val path = Environment.getExternalStorageDirectory().toString()
            val fOut: OutputStream?
            val file = File(path, "smartDate_card.jpg") // the File to save to
            fOut = FileOutputStream(file)
            // Quality 100 is the highest JPEG quality setting, so the file is large.
            mBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
            fOut.close()
        } catch (e: Exception) {
            errorReporter.reportNonFatal(e)
        }


    }

    /**
     * Measures the view at exactly the display width and height, lays it out at the origin and
     * draws it onto a new canvas. For example, a 1080×2340 display gives a 1080×2340 ARGB_8888
     * bitmap of 1080×2340×4 = 10,108,800 bytes.
     */
    private fun loadBitmapFromView(v: View): Bitmap? {
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        v.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // Layout is needed so the children have positions before drawing. It replaces the view's
        // on-screen layout until the next layout pass.
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val b = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.draw(c)
        return b
    }

     fun sendToSocials() {
        val card = requireView().findViewById<RelativeLayout>(R.id.rl_main)
        // Drawn again as it is shared, so the card has the background that has loaded since it
        // opened; the request puts it back in its place on screen.
        loadView(card)
        card.requestLayout()
        // Copied to a local val so the null check below can smart-cast it.
        val bitmap = mBitmap
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(
            Intent.EXTRA_TEXT,
            "Currently affirming this with the Affirm It app \uD83D\uDE0D #dalbevan #affirmationaddict"
        )
        // A wildcard type lets the chooser offer apps that take both the text and the image.
        share.type = "*/*"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "Smart Date")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // insert creates an empty MediaStore image entry and returns its content URI, and the JPEG
        // is then written through that URI. If it returns null, uri!! below throws inside the try,
        // the error is reported, and the chooser still opens with a null stream.
        val uri = requireActivity().contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        var outStream: OutputStream? = null
        try {
            outStream = requireActivity().contentResolver.openOutputStream(uri!!)

            if (bitmap != null) {
                // When no bitmap exists, nothing is written and the entry stays empty.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
            }
            outStream!!.close()
        } catch (e: Exception) {
            errorReporter.reportNonFatal(e)
        }

        share.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(share, "Share Image"))
    }

    /**
     * Returns true only when nothing needs to be requested. On API 33 and above, only CAMERA
     * decides. On API 30 with CAMERA granted but storage denied, the list is
     * [WRITE_EXTERNAL_STORAGE], the request is shown, and the result is false.
     */
    private fun checkAndRequestPermissionsTest(): Boolean {

        var granted = false
        if (Build.VERSION.SDK_INT >= 23) {
            // If the fragment is detached, context is null, so the result is null. Null is not
            // PERMISSION_GRANTED, so the permission is treated as missing.
            val camerapermission = context?.let {
                ContextCompat.checkSelfPermission(
                    it, Manifest.permission.CAMERA
                )
            }
            val writePermission = context?.let {
                ContextCompat.checkSelfPermission(
                    it, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            val permissionsList = ArrayList<String>()


            if (camerapermission != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA)
            }

            if (writePermission != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            if (permissionsList.isNotEmpty()) {
                requested = true
                requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_ID_MULTIPLE_PERMISSIONS
                )

                granted = false

            } else {

                granted = true

            }
        } else {
            requested = false
            granted = true

        }
        return granted
    }


    /**
     * Callback that hands back a status string. Callers attach it with setOnItemClickListener.
     */
    interface OnItemClickListener {
        fun onItemClick(status: String?)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    private fun affirmed() {
        // The auth header is "Bearer " followed by the stored ACCESS_TOKEN, in the same form as in
        // myCollections and affirmedReminder.
        val token_type = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        retrofitResponse.getWebServiceResponse(
            serviceClient.affirmed(token_type, "application/json", affirmationId),
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    // Only code 200 counts as success. Any other code is reported, and the first
                    // element of the reply's "errors" array is shown as a toast.
                    if (code == 200) {
                        sharedPreferencesWrapper.saveString(
                            "AFFIRMATION",
                            jsonResponse.toString()
                        )
                        myCollections()
                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException("Affirmed failed, code: $code, jsonResponse: $jsonResponse")
                        )
                        Toast.makeText(
                            this@AffirmationDetailsFragment.context ?: return,
                            "" + jsonResponse.getJSONArray("errors")[0], Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }

    /**
     * Fetches the user's collections, stores the reply under "MYCOLLECTION", and only then shows
     * the save dialog.
     */
    fun myCollections() {
        val token_type = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        retrofitResponse.getWebServiceResponse(
            serviceClient.collections_my(
                token_type
            ), object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    if (code == 200) {
                        sharedPreferencesWrapper.saveString(
                            "MYCOLLECTION",
                            jsonResponse.toString()
                        )
                        context?.let {
                            // The plain cast throws if the host is not HomeActivity.
                            // affirmedReminder uses a safe cast and simply returns instead.
                            SaveToCollectionDialogFragment(it).show(
                                (activity as HomeActivity).supportFragmentManager,
                                "SaveToCollectionDialogFragment"
                            )
                        }
                    } else {
                        // Failures follow the same path as in affirmed: a non-fatal report, then
                        // the first error as a toast.
                        errorReporter.reportNonFatal(IllegalStateException("My Collections failed, code: $code, jsonResponse: $jsonResponse"))
                        Toast.makeText(
                            this@AffirmationDetailsFragment.context ?: return,
                            "" + jsonResponse.getJSONArray("errors")[0], Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }

    /**
     * Sends the same affirmed request as saving. On success, it moves to SetReminderFragment
     * instead of the collections dialog.
     */
    private fun affirmedReminder() {
        val token_type = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        retrofitResponse.getWebServiceResponse(
            serviceClient.affirmed(token_type, "application/json", affirmationId),
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    if (code == 200) {
                        sharedPreferencesWrapper.saveString(
                            "AFFIRMATION",
                            jsonResponse.toString()
                        )
                        (activity as? HomeActivity ?: return).loadFragment(
                            SetReminderFragment(),
                            "SetReminderFragment"
                        )
                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException("Affirmed failed, code: $code, jsonResponse: $jsonResponse")
                        )
                        Toast.makeText(
                            this@AffirmationDetailsFragment.context ?: return,
                            "" + jsonResponse.getJSONArray("errors")[0], Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }
}

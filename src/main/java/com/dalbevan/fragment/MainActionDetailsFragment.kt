/*
 * Shows one affirmation card built from the JSON stored under RANDOM in shared preferences, and
 * offers back, share, save-to-collection and reminder actions on it. On creation it fills in the
 * title and background image, reports the affirmation to the server through affirmed(), and
 * renders the card layout to a bitmap with loadView. Sharing first asks for camera and storage
 * permissions, renders the card again, copies the bitmap into MediaStore and opens a chooser. The
 * server reply from affirmed() is kept under AFFIRMATION and gates the reminder screen, while
 * collections_my stores MYCOLLECTION before opening the save dialog.
 */
package com.dalbevan.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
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

import androidx.core.content.ContextCompat

import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.dailog_fragment.SaveToCollectionDialogFragment
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.notification.NotificationsHelper
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitResponse.DataFetchResult
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper
import com.dalbevan.widget.CustomTextViewBold
import com.dalbevan.widget.CustomTextViewMedium
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class MainActionDetailsFragment : Hilt_MainActionDetailsFragment() {
    @Inject
    lateinit var notificationsHelper: NotificationsHelper

    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper

    @Inject
    lateinit var retrofitServiceGenerator: RetrofitServiceGenerator

    @Inject
    lateinit var errorReporter: ErrorReporter
    /**
     * Request code for the permission dialog. This class handles no permission result, so after a
     * grant, sharing starts only on the next tap of share.
     */
    private var REQUEST_ID_MULTIPLE_PERMISSIONS = 123
    /**
     * Built in onCreateView and used by both network calls, collections_my and affirmed.
     */
    lateinit var serviceClient: ServiceClient
    lateinit var retrofitResponse: RetrofitResponse
    lateinit var rl_main: RelativeLayout
    /**
     * Parsed from RANDOM in onCreateView and read there for the title and the image URL.
     */
    var randomAffirmation: JSONObject? = null
    /**
     * Last card render from loadView. SendToSocail reads it right after calling loadView, so if
     * rendering throws, the previous bitmap, or null, is what gets shared.
     */
    var mBitmap: Bitmap? = null

    private var requested = false
    private lateinit var im_main_action_background: ImageView
    private lateinit var tv_action_details_title: TextView

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_action_details, container, false)
        // A new service is created each time the view is created, so a recreated view does not
        // reuse an old client.
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(requireActivity())

        (activity as HomeActivity).hideBottomNavigation()
        im_main_action_background = rootView.findViewById(R.id.im_main_action_background)
        tv_action_details_title = rootView.findViewById(R.id.tv_action_details_title)

        rl_main = rootView.findViewById(R.id.rl_main)
        // Requires RANDOM to hold a JSON object. affirmed() parses the same key again rather than
        // using this field.
        randomAffirmation = JSONObject(sharedPreferencesWrapper.getString("RANDOM"))
        // optString does not throw, so a missing name leaves the title blank instead of failing.
        tv_action_details_title.text = randomAffirmation!!.optString("name")
        // getJSONObject throws when image is missing, unlike the optString calls around it.
        // Picasso fetches the URL off the main thread and sets the image later.
        Picasso.get().load(randomAffirmation!!.getJSONObject("image").optString("image"))
            .into(im_main_action_background)

        // Overwritten before affirmed() so that a reply stored for an earlier card is not reused.
        // onReminderClicked treats the blank value as not yet affirmed.
        sharedPreferencesWrapper.saveString("AFFIRMATION", "")
        // Only starts the request. The reply arrives later through the callback in affirmed().
        affirmed()
        // Runs after the title and image request are set, but Picasso loads asynchronously, so the
        // captured bitmap may be taken before the background image arrives; sharing draws it again.
        loadView(rl_main)
        return rootView
    }

    /**
     * Listeners are attached here because requireView only returns a view once onCreateView has
     * returned one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CustomTextViewMedium>(R.id.tv_back).setOnClickListener {
            onBackClicked()
        }

        requireView().findViewById<CustomTextViewBold>(R.id.tv_share).setOnClickListener {
            onShareClicked()
        }

        requireView().findViewById<CustomTextViewBold>(R.id.tv_save_to_collection).setOnClickListener {
            onSaveToCollectionClicked()
        }

        requireView().findViewById<CustomTextViewBold>(R.id.tv_reminder).setOnClickListener {
            onReminderClicked()
        }
    }

    private fun onBackClicked() {
        // Pops this fragment off the back stack, returning to the screen that loaded it.
        if (fragmentManager != null) requireFragmentManager().popBackStack()
    }

    private fun onShareClicked() {
        // Below Android M, permissions are granted at install, so sharing goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When false, the permission dialog has just been shown and nothing is shared on this
            // tap.
            val granted: Boolean = checkAndRequestPermissionsTest()
            println("granted===>$granted")
            if (granted) {
                SendToSocail()
            }
        } else {
            SendToSocail()
        }
    }

    private fun onSaveToCollectionClicked() {
        collections_my()
    }

    private fun onReminderClicked() {
        // Reminders need notifications, so without them the user gets the popup instead of the
        // reminder screen.
        if (notificationsHelper.areNotificationsEnabled()) {
            val affirmation = sharedPreferencesWrapper.getString("AFFIRMATION")
            // AFFIRMATION stays blank until affirmed() succeeds, so a tap before the server
            // replies, or after it failed, gets the retry toast.
            if (affirmation.isNullOrBlank()) {
                Toast.makeText(context, "Please try again", Toast.LENGTH_LONG).show()
            } else {
                (activity as HomeActivity).loadFragment(
                    SetReminderFragment(),
                    "SetReminderFragment"
                )
            }
        } else {
            notificationsHelper.showNotificationsRequiredPopup(requireContext())
        }
    }

    /**
     * Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are already granted; Android 13
     * and later grant no WRITE_EXTERNAL_STORAGE, and need none, so it is not asked there. With no
     * context both checks yield null, which is treated as not granted, so both are requested.
     */
    private fun checkAndRequestPermissionsTest(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val camera = context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) }
            val storage = context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            val listPermissionsNeeded: MutableList<String> = ArrayList()
            if (camera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (storage != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (listPermissionsNeeded.isNotEmpty()) {
                requested = true
                requestPermissions(
                    listPermissionsNeeded.toTypedArray(),
                    REQUEST_ID_MULTIPLE_PERMISSIONS
                )
                // Returns before anything is shared; the caller sees false while the dialog is
                // still up.
                return false
            }
            return true
        } else {
            requested = false
            return true
        }
    }

    // Renders the card layout to a bitmap and writes it as a JPEG to external storage
    fun loadView(view: View) {
        // Any failure, whether rendering the bitmap or opening or writing the file, is reported as
        // non-fatal and does not reach the caller.
        try {
            view.isDrawingCacheEnabled = true
            tv_action_details_title.buildDrawingCache()
            mBitmap = loadBitmapFromView(view)
            view.isDrawingCacheEnabled = false
            // Same fixed file name on every call, so each render overwrites the last.
            val file = File(Environment.getExternalStorageDirectory().toString() + "/smartDate_card.jpg")
            val fOut = FileOutputStream(file)
            // Quality 100 is the highest JPEG quality. mBitmap was set just above, so the !! holds
            // here.
            mBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
            fOut.close()
        } catch (e: Exception) {
            errorReporter.reportNonFatal(e)
        }
    }

    /**
     * Forces the view to exactly the screen size, whatever its size on screen. For example, a 1080
     * by 2340 display gives a 1080x2340 ARGB_8888 bitmap at 4 bytes per pixel, about 10.1 MB.
     */
    fun loadBitmapFromView(v: View): Bitmap {
        val dm = resources.displayMetrics
        v.measure(
            View.MeasureSpec.makeMeasureSpec(
                dm.widthPixels,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                dm.heightPixels,
                View.MeasureSpec.EXACTLY
            )
        )
        // Lays the view out at the origin with the forced size, which replaces its on-screen
        // bounds until the next layout pass.
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val b = Bitmap.createBitmap(
            v.measuredWidth,
            v.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(b)
        // Drawing into a Canvas backed by b puts the view's pixels into the returned bitmap.
        v.draw(c)
        return b
    }

    fun SendToSocail() {
        // Drawn again as it is shared, so the card has the background that has loaded since it
        // opened; the request puts it back in its place on screen.
        loadView(rl_main)
        rl_main.requestLayout()
        // Local copy of the render just made, used for the MediaStore write below.
        val bitmap: Bitmap? = mBitmap
        val i = Intent(Intent.ACTION_SEND)
        i.putExtra(Intent.EXTRA_TEXT, "Currently affirming this with the Affirm It app \uD83D\uDE0D #dalbevan #affirmationaddict")
        // A wildcard type, because the intent carries both text and an image stream.
        i.type = "*/*"
        val values = ContentValues()

        values.put(MediaStore.Images.Media.TITLE, "Smart Date")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // Creates an empty image entry in MediaStore and returns its URI. If insert returns null,
        // uri!! below throws inside the try, the error is reported, and the chooser still opens
        // with the text and a null stream.
        val uri: Uri? = requireActivity().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        try {
            val outputStream: OutputStream? = requireActivity().contentResolver.openOutputStream(uri!!)

            // With a null bitmap nothing is written, and the entry stays empty.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

            outputStream!!.close()
        } catch (e: Exception) {
            errorReporter.reportNonFatal(e)
        }
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        i.putExtra(Intent.EXTRA_STREAM, uri)
        // The chooser lets the user pick the app that receives the text and image.
        startActivity(Intent.createChooser(i, "Share Image"))
    }

    fun collections_my() {
        // Same bearer header form as affirmed(), built from the stored ACCESS_TOKEN.
        val authorization = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        val response = serviceClient.collections_my(authorization)
        retrofitResponse.getWebServiceResponse(response, object : DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                when {
                    code != 200 -> {
                        // Reported before the context check, so failures are recorded even when
                        // the fragment is detached. The toast expects the error body to hold an
                        // errors array with at least one item; otherwise getJSONArray or get(0)
                        // throws inside this callback.
                        errorReporter.reportNonFatal(IllegalStateException("My Collections failed, code: $code, jsonResponse: $jsonResponse"))
                        Toast.makeText(
                            context ?: return,
                            "" + jsonResponse.getJSONArray("errors").get(0),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {
                        // Stored before the dialog is created, so MYCOLLECTION already holds this
                        // reply when the dialog opens.
                        sharedPreferencesWrapper.saveString(
                            "MYCOLLECTION",
                            jsonResponse.toString()
                        )
                        // A null context here means the fragment is detached, and then no dialog
                        // is shown.
                        val myDialogFragment =  context?.let {
                            SaveToCollectionDialogFragment(
                                it,
                            )
                        }

                        myDialogFragment?.show(
                            (activity as HomeActivity).supportFragmentManager,
                            "SaveToCollectionDialogFragment"
                        )
                    }
                }
            }
        })
    }

    /**
     * JSONException can come from parsing RANDOM below, before any request is sent.
     */
    @Throws(JSONException::class)
    fun affirmed() {
        val authorization = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        // Parses RANDOM afresh instead of reading randomAffirmation, so it works from the stored
        // string alone.
        val data = JSONObject(sharedPreferencesWrapper.getString("RANDOM"))
        // The stored affirmation's _id identifies it to the server.
        val affirmation = data.optString("_id")
        val response = serviceClient.affirmed(
            authorization,
            "application/json",
            affirmation
        )
        retrofitResponse.getWebServiceResponse(response, object : DataFetchResult {
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                when {
                    code != 200 -> {
                        // Same error handling as in collections_my: report first, then toast only
                        // while a context exists.
                        errorReporter.reportNonFatal(IllegalStateException("Affirmed failed, code: $code, jsonResponse: $jsonResponse"))
                        Toast.makeText(
                            context ?: return,
                            "" + jsonResponse.getJSONArray("errors").get(0),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {
                        // This stored reply is what onReminderClicked checks before opening
                        // SetReminderFragment.
                        sharedPreferencesWrapper.saveString(
                            "AFFIRMATION",
                            jsonResponse.toString()
                        )
                    }
                }
            }
        })
    }
}

/*
 * Runs a dialog that cannot be cancelled, where the user types an affirmation text and picks a
 * background image before saving it to a collection. onCreateDialog builds the views, loads the
 * stored default image from the DEFAULT preference and wires the buttons. The photo button passes
 * a permission check and then a picker that either fetches server photos through photos() or opens
 * the system document chooser, whose result comes back in onActivityResult. The field image holds
 * the id of the current picture and is set by each picking path. Done calls collections_my(),
 * which saves the affirmation and the collections response to preferences and then hands over to
 * the save-to-collection dialog.
 */
package com.dalbevan.dailog_fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.FileUtils
import com.dalbevan.utils.SharedPreferencesWrapper
import com.squareup.picasso.Picasso
import org.json.JSONObject
import java.io.File

class CreateAffirmationDialogFragment(internal var mContext: Context? = null) : DialogFragment() {
    internal lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    internal lateinit var dialog: Dialog
    internal lateinit var tv_back: TextView
    internal lateinit var tv_done: TextView
    internal lateinit var tv_change_photo: TextView
    internal lateinit var im_create_affirmation: ImageView
    internal lateinit var et_enter_affirmation: EditText
    internal lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    internal lateinit var serviceClient: ServiceClient
    internal lateinit var retrofitResponse: RetrofitResponse
    /**
     * Request code for the document chooser; onActivityResult only reacts to results carrying this
     * value.
     */
    val SELECT_FILE = 1
    internal var requested = false
 /**
  * Request code sent with the camera and storage permission request.
  */
 internal var REQUEST_ID_MULTIPLE_PERMISSIONS = 123

    /**
     * Id of the selected image; it starts as the default entry's _id and is what collections_my
     * stores under the image key.
     */
    var image:String=""

    private val errorReporter = ErrorReporter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // activity!! requires the fragment to be attached when the dialog is built, or it throws.
        dialog = Dialog(activity!!, R.style.DialogCustomTheme_floating)
        dialog.setContentView(R.layout.fragment_create_affirmation)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        // Together with setCanceledOnTouchOutside(false), neither outside taps nor the back key
        // close the dialog, so it closes only through tv_back or a successful save.
        isCancelable = false


        // Preferences and the Retrofit client are created for each dialog instance;
        // RetrofitResponse needs the host activity and the fragment manager, and the !! throws if
        // the fragment manager is null.
        sharedPreferencesWrapper = SharedPreferencesWrapper(requireContext())
        retrofitServiceGenerator = RetrofitServiceGenerator()
        serviceClient =
            retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse =
            fragmentManager?.let { RetrofitResponse(requireActivity(), it) }!!

        tv_back = dialog.findViewById(R.id.tv_back)
        tv_done = dialog.findViewById(R.id.tv_done)
        tv_change_photo = dialog.findViewById(R.id.tv_change_photo)
        im_create_affirmation = dialog.findViewById(R.id.im_create_affirmation)
        et_enter_affirmation = dialog.findViewById(R.id.et_enter_affirmation)

        // DEFAULT must hold a JSON object string, since any other value makes the constructor
        // throw JSONException; its image URL is loaded with Picasso and its _id becomes the
        // starting value of image.
        val  jsonObject = JSONObject(sharedPreferencesWrapper.getString("DEFAULT"))
        Picasso.get().load(jsonObject.optString("image")).into(im_create_affirmation)
        image= jsonObject.optString("_id")

        tv_back.setOnClickListener {
            dialog.dismiss()
        }

        tv_done.setOnClickListener {
            collections_my()
        }

        et_enter_affirmation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // After each edit, Done is shown only when at least one character is present; deleting
            // the last character hides it again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    tv_done.visibility = View.VISIBLE
                } else {
                    tv_done.visibility = View.GONE
                }
            }
        })

        tv_change_photo.setOnClickListener {

            onChangePhotoClicked()
        }

        return dialog
    }

    private fun onChangePhotoClicked() {
        // Below Android M, permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkAndRequestPermissionsTest()) {
                showImagePicker()
            }
        } else {
            showImagePicker()
        }
    }

    private fun showImagePicker() {
       // Nothing happens if the fragment is detached; the listener set right after show() sends
       // the two choices either to server photos or to the device's document chooser.
       activity?.let {
           val imagePickerDialogFragment = ImagePickerDialogFragment(it)
           imagePickerDialogFragment.show(it.supportFragmentManager, "ImagePickerDialogFragment")
           imagePickerDialogFragment.setImagePickerTypeClickedListener(object : ImagePickerTypeClickedListener{
               override fun onImagePickerClicked() {
                   photos()
               }

               override fun onYourGalleryClicked() {
                   chooseImageFile()
               }
           })
       }

    }

    private fun checkAndRequestPermissionsTest(): Boolean {

        // Returns true when the picker may open now; false means a permission request has just
        // been started and the picker is not shown on this tap.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            requested = false
            return true

        }
        // If context is null, both checks yield null, which is not PERMISSION_GRANTED, so both
        // permissions end up in the request list.
        val cameraPermission: Int?
        val writePermission: Int?
        cameraPermission = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            )
        }
        writePermission = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        val listPermissionsNeeded = ArrayList<String>()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        // Write storage is requested only below Android 13 (TIRAMISU); from 13 on, only CAMERA can
        // be in the list.
        if (writePermission != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }


        if (listPermissionsNeeded.isNotEmpty()) {
            requested = true

            // The fragment's requestPermissions delivers the outcome to the fragment's permission
            // callback rather than to this method, so it returns false at once.
            requestPermissions(
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )

            return false
        }
        return true
    }

    fun chooseImageFile() {
        val SUPPORTED_MEDIA_TYPES_IMAGE: Array<String> =
            arrayOf("image/*")
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits results to documents that can be
        // opened as streams.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // From KitKat, the MIME list goes in EXTRA_MIME_TYPES, with its first entry as the base
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.type = SUPPORTED_MEDIA_TYPES_IMAGE.get(0)
            intent.putExtra(Intent.EXTRA_MIME_TYPES, SUPPORTED_MEDIA_TYPES_IMAGE)
        } else {
            var mimeTypes = ""
            for (i in 0 until SUPPORTED_MEDIA_TYPES_IMAGE.size) {
                mimeTypes += SUPPORTED_MEDIA_TYPES_IMAGE.get(i) + "|"
            }
            mimeTypes =
                mimeTypes.substring(0, mimeTypes.length - 1)
            intent.type = mimeTypes
        }


        // The chooser's result returns to onActivityResult tagged with SELECT_FILE.
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                // FileUtils.getPath turns the returned URI into a file path; a cancelled pick, a
                // null path or a file that does not exist leaves the preview unchanged.
                var realPath: String? = null

                val fileUri = data?.data
                realPath = FileUtils.getPath(requireActivity(), fileUri)
                if (realPath != null) {
                    val file = File(realPath)
                    if (file.exists()) {

                        // The preview is set from a file URI built from the resolved path.
                        im_create_affirmation.setImageURI(Uri.parse(file.toURI().toString()))
                        var  jsonObject = JSONObject(sharedPreferencesWrapper.getString("DEFAULT"))
                        image= jsonObject.optString("_id")


                    }
                }
            }
        }
    }

    fun collections_my() {
        // Both network calls send the stored access token as a Bearer Authorization header.
        var authorization = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        retrofitResponse.getWebServiceResponse(
            serviceClient.collections_my( authorization), object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    // Only code 200 counts as success; the typed text and current image id are
                    // packed as name and image and saved under AFFIRMATION, and the raw
                    // collections response under MYCOLLECTION, before the next dialog is shown.
                    if (code == 200) {
                        var  jsonObject = JSONObject()
                        jsonObject.put("name",et_enter_affirmation.text.toString())
                        jsonObject.put("image" ,image)

                        sharedPreferencesWrapper.saveString("AFFIRMATION", jsonObject.toString())
                        sharedPreferencesWrapper.saveString("MYCOLLECTION", jsonResponse.toString())

                        // The next dialog is created only while the fragment has a context and is
                        // shown on the host's fragment manager; the host must be a HomeActivity,
                        // or the cast throws ClassCastException.
                        var createAffirmationSaveToCollectionDialogFragment:CreateAffirmationSaveToCollectionDialogFragment?=null
                        context?.let {
                            createAffirmationSaveToCollectionDialogFragment = CreateAffirmationSaveToCollectionDialogFragment(
                                it
                            )
                        }
                        if (createAffirmationSaveToCollectionDialogFragment != null) {
                            createAffirmationSaveToCollectionDialogFragment!!.show((activity as HomeActivity).supportFragmentManager, "CreateAffirmationSaveToCollectionDialogFragment")
                        }
                        // This dialog closes after the hand-over, leaving the save-to-collection
                        // dialog on screen.
                        dialog.dismiss()
                    } else {
                        // The failure is reported first; context ?: return then leaves the
                        // callback without a toast if the fragment is detached. The toast shows
                        // the first item of the errors array, and getJSONArray throws
                        // JSONException if that key is absent.
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                "My Collections failed, code: $code, jsonResponse: $jsonResponse"
                            )
                        )
                        Toast.makeText(
                            context ?: return,
                            "" + jsonResponse.getJSONArray("errors").get(0),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
    }


    fun photos() {
        var authorization = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        retrofitResponse.getWebServiceResponse(
            serviceClient.photos(authorization),object :RetrofitResponse.DataFetchResult{
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    if (code==200){
                        // The photo list response is saved under PHOTO before the list dialog is
                        // created.
                        sharedPreferencesWrapper.saveString("PHOTO", jsonResponse.toString())

                        var imageListDialogFragment:ImageListDialogFragment?=null
                        context?.let {
                            imageListDialogFragment = ImageListDialogFragment(
                                it
                            )
                        }
                        if (imageListDialogFragment !=null){
                            imageListDialogFragment!!.show((activity as HomeActivity).supportFragmentManager, "ImageListDialogFragment")
                        }
                        if (imageListDialogFragment !=null){

                            // The click listener is attached after show(); a picked item loads its
                            // image URL into the preview and replaces image with its _id, which
                            // collections_my later saves.
                            imageListDialogFragment!!.setOnItemClickListenerdialog(object : ImageListDialogFragment.OnItemClickListenerDialog{
                                override fun onItemClickedDialog(imageobj: JSONObject) {
                                    Picasso.get().load(imageobj.optString("image")).into(im_create_affirmation)
                                    image=imageobj.optString("_id")
                                }
                            })
                        }

                    }else{
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                "Photos failed, code: $code, jsonResponse: $jsonResponse"
                            )
                        )
                        // As in collections_my, the failure is reported and the first errors entry
                        // is shown only while the fragment is attached.
                        Toast.makeText(
                            context ?: return,
                            "" + jsonResponse.getJSONArray("errors").get(0),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

            }
        )
}
}

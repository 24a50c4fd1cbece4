/*
 * Shows a non-cancelable dialog where the user names a new collection and picks its image, then
 * posts it to the server with the stored access token. When the view is created, initView builds
 * the preferences wrapper, service client and response helper, then fills the image and imageId
 * from the JSON stored under "DEFAULT". If that JSON fails to parse, the dialog is dismissed.
 * Tapping the image opens a picker with two routes: server photos, which can replace imageId, or a
 * gallery file. Done sends the title with the current imageId, and a 200 reply notifies the
 * optional listener and closes the dialog.
 */
package com.dalbevan.dailog_fragment

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.databinding.FragmentCreateCollectionSecondBinding
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.FileUtils
import com.dalbevan.utils.SharedPreferencesWrapper
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import java.io.File
import org.json.JSONException
import org.json.JSONObject

class CreateCollectionDialogFragment(internal var mContext: Context? = null) : DialogFragment() {
    private lateinit var binding: FragmentCreateCollectionSecondBinding

    /**
     * These lateinit fields are assigned in initView, so the network methods must not run before
     * onViewCreated or they throw UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    lateinit var serviceClient: ServiceClient
    lateinit var retrofitResponse: RetrofitResponse

    // ID of the collection image, taken from the defaults or picked from the server photos
    var imageId: String = ""

    /**
     * Neither an outside touch nor the system back key closes this dialog; only the back button, a
     * successful create or a failed default load calls dismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.DialogCustomTheme_floating)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog itself places the returned root.
        binding = FragmentCreateCollectionSecondBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the clients and default image exist before any click handler can
        // reach them.
        initView()
        initInteractions()
    }

    private fun initView() {
        sharedPreferencesWrapper = SharedPreferencesWrapper(requireContext())
        serviceClient = RetrofitServiceGenerator().createService(ServiceClient::class.java)

        // retrofitResponse is only assigned while the fragment is attached, and fetchPhotos and
        // createCollection both rely on it.
        if (isAdded) retrofitResponse = RetrofitResponse(requireActivity(), parentFragmentManager)

        tryToLoadTheDefaults()
    }

    private fun tryToLoadTheDefaults() {
        val defaultData = sharedPreferencesWrapper.getString("DEFAULT")

        try {
            val jsonObject = JSONObject(defaultData)
            // optString returns an empty string instead of throwing when "_id" is absent, so only
            // malformed JSON reaches the catch.
            imageId = jsonObject.optString("_id")

            Picasso.get().load(jsonObject.optString("image")).into(binding.collectionImage)
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
            Toast.makeText(requireContext(), "Couldn't load the defaults", Toast.LENGTH_SHORT)
                    .show()
            dismiss()
        }
    }

    private fun initInteractions() {
        binding.titleInput.addTextChangedListener(object : TextWatcher {
            // Only the final text matters here, so the other two callbacks are no-ops.
            override fun afterTextChanged(s: Editable?) = onTitleInputChanged(s)

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit
        })

        binding.backButton.setOnClickListener { onBackButtonClicked() }

        binding.doneButton.setOnClickListener { onDoneButtonClicked() }

        binding.collectionImageLayout.setOnClickListener { onCollectionImageLayoutClicked() }
    }

    private fun onTitleInputChanged(s: Editable?) {
        // This only recolours the done button: null or blank text such as "   " gives grey,
        // anything else blue. The real check is in onDoneButtonClicked.
        val colorId = if (s.isNullOrBlank()) {
            R.color.edittextgray
        } else {
            R.color.blue
        }

        binding.doneButton.setTextColor(ContextCompat.getColor(requireContext(), colorId))
    }

    private fun onBackButtonClicked() = dismiss()

    private fun onDoneButtonClicked() {
        val collectionTitle = binding.titleInput.text.toString()

        // A whitespace-only title is ignored without feedback, and a valid title is sent
        // untrimmed.
        if (collectionTitle.isNotBlank()) {
            createCollection(collectionTitle)
        }
    }

    private fun onCollectionImageLayoutClicked() {
        // Runtime permissions exist only from API 23. Below that the picker opens directly, and
        // above it the picker opens only when nothing had to be requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkAndRequestPermissions()) showImagePicker()
        } else {
            showImagePicker()
        }
    }

    // region GETTING PHOTO FOR COLLECTION
    private fun showImagePicker() {
        activity?.let {
            // The listener is set after show, which works because its callbacks fire only on a
            // later user tap.
            ImagePickerDialogFragment(it).apply {
                show(it.supportFragmentManager, "ImagePickerDialogFragment")

                setImagePickerTypeClickedListener(object :
                        ImagePickerTypeClickedListener {
                    override fun onImagePickerClicked() = fetchPhotos()

                    override fun onYourGalleryClicked() = chooseImageFile()
                })
            }
        }
    }

    private fun checkAndRequestPermissions(): Boolean {
        val listPermissionsNeeded = ArrayList<String>()

        val context = requireContext()
        if (ContextCompat.checkSelfPermission(context, CAMERA) != PERMISSION_GRANTED) {
            listPermissionsNeeded.add(CAMERA)
        }

        // Storage permission is only asked for below API 33. On API 33 or later, a denied storage
        // permission is not added, so only CAMERA can be requested.
        if (ContextCompat.checkSelfPermission(
                        context,
                        WRITE_EXTERNAL_STORAGE
                ) != PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        ) {
            listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE)
        }

        // If either permission is missing, they are requested together under one request code and
        // false is returned, so this tap does not open the picker.
        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissions(
                    listPermissionsNeeded.toTypedArray(),
                    REQUEST_CODE_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    // Method to pick an image file from the device
    fun chooseImageFile() {
        val mimeTypes = arrayOf("image/*")

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // Clears the activity stack above the picker target rather than adding a new-task
            // flag.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType(mimeTypes[0])
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        } else {
            var mimeTypesStr = ""
            for (mimeType in mimeTypes) {
                mimeTypesStr += "$mimeType|"
            }
            intent.type = mimeTypesStr.substring(0, mimeTypesStr.length - 1)
        }

        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // under REQUEST_CODE_SELECT_IMAGE_FILE.
        startActivityForResult(
                Intent.createChooser(intent, "Select File"),
                REQUEST_CODE_SELECT_IMAGE_FILE
        )
    }

    // On activity result from the image picker
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_CODE_SELECT_IMAGE_FILE && resultCode == Activity.RESULT_OK) {
            val path = FileUtils.getPath(requireActivity(), data?.data)
            // A null path from FileUtils.getPath or a file that does not exist leaves the current
            // image unchanged.
            if (path != null) {
                val file = File(path)

                if (file.exists()) {
                    // The File is turned into a file: URI so the ImageView can load it directly.
                    binding.collectionImage.setImageURI(Uri.parse(file.toURI().toString()))
                }
            }
        }
    }

    fun fetchPhotos() {
        // The token is read from preferences on every call and sent as "Bearer <token>".
        val auth = "Bearer ${sharedPreferencesWrapper.getString("ACCESS_TOKEN")}"

        val call = serviceClient.photos(auth)

        retrofitResponse.getWebServiceResponse(call, object :
                RetrofitResponse.DataFetchResult {
            @Throws(JSONException::class)
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                // Only code 200 counts as success; every other code goes to the error branch.
                if (code == 200) {
                    // Save the photos response, then show the image list dialog
                    sharedPreferencesWrapper.saveString("PHOTO", jsonResponse.toString())

                    // If the fragment has lost its context, or its activity is not a HomeActivity,
                    // the callback returns without showing the list.
                    ImageListDialogFragment(context ?: return).apply {
                        show(
                                (this@CreateCollectionDialogFragment.activity as? HomeActivity ?: return).supportFragmentManager,
                                "ImageListDialogFragment"
                        )

                        setOnItemClickListenerdialog(object :
                                ImageListDialogFragment.OnItemClickListenerDialog {
                            // A chosen server photo updates both the preview and imageId, so the
                            // next create uses that photo's id.
                            override fun onItemClickedDialog(imageobj: JSONObject) {
                                Picasso.get().load(imageobj.optString("image"))
                                        .into(this@CreateCollectionDialogFragment.binding.collectionImage)

                                this@CreateCollectionDialogFragment.imageId = imageobj.optString("_id")
                            }
                        })
                    }
                } else {
                    // The failure is reported with its code and full body before the toast. If the
                    // context is gone, the report is still sent but no toast appears.
                    errorReporter.reportNonFatal(
                            IllegalStateException(
                                    "Photos failed, code: " +
                                            "$code, jsonResponse: $jsonResponse"
                            )
                    )
                    Toast.makeText(
                            context ?: return,
                            "" + jsonResponse.getJSONArray("errors").get(0),
                            Toast.LENGTH_LONG
                    )
                            .show()
                }
            }
        })
    }
    // endregion

    // region CREATING THE COLLECTION
    private fun createCollection(collectionTitle: String) {
        val auth = "Bearer ${sharedPreferencesWrapper.getString("ACCESS_TOKEN")}"

        // The request body is {"name": title, "image": imageId}, built with Gson, so imageId is
        // sent as a string even when it is empty.
        val jsonObject = JsonObject().apply {
            addProperty("name", collectionTitle)
            addProperty("image", imageId)
        }

        val call = serviceClient.collections(
                auth,
                "application/json", jsonObject
        )

        retrofitResponse.getWebServiceResponse(call, object :
                RetrofitResponse.DataFetchResult {
            @Throws(JSONException::class)
            override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                if (code == 200) {
                    // The listener is optional; it is notified before dismiss so it runs while
                    // this fragment is still attached.
                    collectionCreatedListener?.onCollectionCreated()
                    dismiss()
                } else {
                    errorReporter.reportNonFatal(
                            IllegalStateException(
                                    "Collections failed, code: $code, " +
                                            "jsonResponse: $jsonResponse"
                            )
                    )
                    Toast.makeText(
                            context ?: return,
                            "" + jsonResponse.getJSONArray("errors").get(0),
                            Toast.LENGTH_LONG
                    )
                            .show()
                }
            }
        })
    }
    // endregion

    private var collectionCreatedListener: CollectionCreatedListener? = null

    /**
     * Must be called before the user taps done, or a successful create goes unannounced.
     */
    fun setCollectionCreatedListener(listener: CollectionCreatedListener) {
        collectionCreatedListener = listener
    }

    @JvmField
    val errorReporter = ErrorReporter()
}

// Permission code for requesting the camera and storage permissions
private const val REQUEST_CODE_MULTIPLE_PERMISSIONS = 123

// Select image file request code
private const val REQUEST_CODE_SELECT_IMAGE_FILE = 1

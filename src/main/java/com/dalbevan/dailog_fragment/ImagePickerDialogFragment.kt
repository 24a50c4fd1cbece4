/*
 * Shows a floating dialog offering two image sources plus a cancel option. A gallery or
 * image-picker tap calls the matching method on the registered ImagePickerTypeClickedListener, if
 * one is set, and then dismisses the dialog. Cancel only dismisses. If no listener is set, either
 * choice just closes the dialog with no callback.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalbevan.R

class ImagePickerDialogFragment(
    internal var mContext: Context? = null
) : DialogFragment() {

    internal lateinit var dialog: Dialog 
    internal lateinit var tv_cancel: TextView
    internal lateinit var tv_gallery: TextView
    internal lateinit var tv_image_picker: TextView
    /**
     * Kept only in this instance, so a fragment the system recreates has none until it is set
     * again.
     */
    private var imagePickerTypeClickedListener: ImagePickerTypeClickedListener? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = activity?.let { Dialog(it, R.style.DialogCustomTheme_floating) }!!
        dialog.setContentView(R.layout.dialog_fragment_imagepicker)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        // With outside touches off too, only the three text views close the dialog.
        isCancelable = false
        tv_cancel = dialog.findViewById(R.id.tv_cancel)
        tv_gallery = dialog.findViewById(R.id.tv_gallery)
        tv_image_picker = dialog.findViewById(R.id.tv_image_picker)

        tv_gallery.setOnClickListener {
            imagePickerTypeClickedListener?.onYourGalleryClicked()
            dialog.dismiss()
        }
        tv_image_picker.setOnClickListener {
            imagePickerTypeClickedListener?.onImagePickerClicked()
            dialog.dismiss()
        }
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    fun setImagePickerTypeClickedListener(listener: ImagePickerTypeClickedListener) {
        this.imagePickerTypeClickedListener = listener
    }
}

/*
 * Builds a centred dialog that only its own buttons can close. Gallery sends "1" and image picker
 * sends "2" to the listener, then each closes the dialog. Cancel closes it without calling the
 * listener.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalbevan.R

class EditReminderDialogFragment(internal var mContext: Context? = null) : DialogFragment() {

    internal lateinit var dialog: Dialog
    internal lateinit var tv_cancel: TextView
    internal lateinit var tv_gallery: TextView
    internal lateinit var tv_image_picker: TextView

    internal var itemClickListenerdialog: OnItemClickListenerDialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The !! throws if the fragment has no activity when the dialog is created.
        dialog = activity?.let { Dialog(it, R.style.DialogCustomTheme_floating) }!!
        dialog.setContentView(R.layout.dialog_fragment_edit_reminder)
        dialog.window!!.setGravity(Gravity.CENTER)
        // Both steps are needed: with touch-outside and back-press cancel both turned off, the
        // three options are the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        // Each id must exist in the dialog layout, or the non-null assignment fails here.
        tv_cancel = dialog.findViewById(R.id.tv_cancel)
        tv_gallery = dialog.findViewById(R.id.tv_gallery)
        tv_image_picker = dialog.findViewById(R.id.tv_image_picker)

        tv_gallery.setOnClickListener {
            // A dialog the system recreated has no listener, and only closes.
            itemClickListenerdialog?.OnItemClickdialog("1")
            dialog.dismiss()

        }

        tv_image_picker.setOnClickListener {
            // The listener is read when the user clicks, so one set after the dialog is shown
            // still gets the choice.
            itemClickListenerdialog?.OnItemClickdialog("2")
            dialog.dismiss()

        }
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }

    /* Setter for the item click listener */
    fun setOnItemClickListenerdialog(itemClickListener: OnItemClickListenerDialog) {
        // Only one listener is held, and a new one replaces the old.
        this.itemClickListenerdialog = itemClickListener
    }

    /* Receives the picked option: "1" for gallery, "2" for image picker */
    fun interface OnItemClickListenerDialog {
        fun OnItemClickdialog(status: String)
    }
}

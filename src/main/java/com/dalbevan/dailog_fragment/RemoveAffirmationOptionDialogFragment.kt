/*
 * Asks the user to pick one of two removal actions or cancel, and passes the choice as a string
 * code to a listener the caller supplies. The caller creates the fragment, registers an
 * OnItemClickListenerDialog with setOnItemClickListenerdialog and shows it. onCreateDialog binds
 * three controls, and each one closes the dialog. tv_remove_affirmarion reports "1", tv_delete
 * reports "2" and tv_cancel reports nothing.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalbevan.R

class RemoveAffirmationOptionDialogFragment(internal var mContext: Context? = null) : DialogFragment() {
    internal lateinit var dialog: Dialog
    internal lateinit var tv_cancel: TextView
    internal lateinit var tv_remove_affirmarion: TextView
    internal lateinit var tv_delete: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = activity?.let { Dialog(it, R.style.DialogCustomTheme_floating) }!!
        dialog.setContentView(R.layout.dialog_fragment_remove_affirmation)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        // Outside taps and the back key are both blocked, so one of the three controls is the only
        // exit.
        isCancelable = false

        tv_cancel=dialog.findViewById(R.id.tv_cancel)
        tv_remove_affirmarion=dialog.findViewById(R.id.tv_remove_affirmarion)
        tv_delete=dialog.findViewById(R.id.tv_delete)

        // A dialog the system recreated has no listener, and only closes; "1" means remove.
        tv_remove_affirmarion.setOnClickListener {
            // The listener runs before dismiss, so it gets the code while the dialog is still on
            // screen.
            itemClickListenerdialog?.OnItemClickdialog(
                "1"               )
            dialog.dismiss()
        }
        tv_delete.setOnClickListener {
            itemClickListenerdialog?.OnItemClickdialog(
                "2"               )
            dialog.dismiss()
        }
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    internal var itemClickListenerdialog: OnItemClickListenerDialog? = null

    fun setOnItemClickListenerdialog(itemClickListener: OnItemClickListenerDialog) {
        this.itemClickListenerdialog = itemClickListener
    }

    interface OnItemClickListenerDialog {
        fun OnItemClickdialog(
            status: String
        )
    }

}

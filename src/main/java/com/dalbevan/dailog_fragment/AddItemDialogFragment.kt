/*
 * Shows a centered dialog that the user cannot dismiss by tapping outside it or pressing back,
 * holding a text field plus submit and cancel buttons. Submit hands the typed text to a listener
 * registered through setOnItemClickListenerdialog and then closes the dialog. Cancel closes it
 * without calling the listener. If no listener is set, submit with text does nothing and the
 * dialog stays open.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.dalbevan.R

class AddItemDialogFragment(internal var mContext: Context? = null) : DialogFragment() {

    internal lateinit var dialog: Dialog
    /**
     * Stays null until setOnItemClickListenerdialog is called, and submit checks it before use.
     */
    internal var itemClickListenerdialog: OnItemClickListenerDialog? = null
    internal lateinit var rl_submit: RelativeLayout
    internal lateinit var rl_cancel: RelativeLayout
    internal lateinit var et_option: EditText

    override fun onCreateDialog(
        savedInstanceState: Bundle?): Dialog {
        // The !! throws if the fragment is not attached to an activity when the dialog is built.
        dialog = Dialog(activity!!, R.style.DialogCustomTheme_floating)
        dialog.setContentView(R.layout.dialog_fragment_addoption)
        /* Set Layout*/
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        // Together with setCanceledOnTouchOutside, this leaves the two buttons as the only way to
        // close the dialog.
        isCancelable = false

        rl_cancel = dialog.findViewById(R.id.rl_cancel)
        rl_submit = dialog.findViewById(R.id.rl_submit)
        et_option = dialog.findViewById(R.id.et_option)


        /* Item Click Call*/

        rl_submit.setOnClickListener{

            // The text is not trimmed, so a single space counts as an option and passes this
            // check.
            if (et_option.text.toString().length > 0) {
                // With no listener, a non-empty submit neither dismisses the dialog nor shows a
                // toast.
                if (itemClickListenerdialog != null) {
                    itemClickListenerdialog!!.OnItemClickdialog(et_option.text.toString())
                    dialog.dismiss()
                }


            } else {

                Toast.makeText(context,"Please add an option", Toast.LENGTH_LONG).show()
            }

        }

        rl_cancel.setOnClickListener{

            dialog.dismiss()

        }


        return dialog
    }

    fun setOnItemClickListenerdialog(itemClickListener: OnItemClickListenerDialog) {
        this.itemClickListenerdialog = itemClickListener
    }

    interface OnItemClickListenerDialog {
        fun OnItemClickdialog(option: String)
    }


}

/*
 * Shows a centred dialog that cannot be cancelled and has one proceed control, which moves the
 * user from the intro screen to the home screen. onCreateDialog creates the Dialog on the host
 * activity and wires the click. The click closes the dialog, starts HomeActivity and then finishes
 * the host activity, which must be an IntroInfoActivity for the cast to succeed.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.activity.IntroInfoActivity

class ProceedDialogFragment(internal var mContext: Context? = null) : DialogFragment() {
    internal lateinit var dialog: Dialog
    internal lateinit var tv_proceed: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = activity?.let { Dialog(it, R.style.DialogCustomTheme_floating) }!!
        dialog.setContentView(R.layout.dialog_fragment_proceed)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        tv_proceed=dialog.findViewById(R.id.tv_proceed)

        tv_proceed.setOnClickListener {
            // Both the intent's context and the finish call need the activity, so a click after
            // the fragment is detached does nothing.
            if(activity!=null) {
                dialog.dismiss()
                val intent = Intent(context, HomeActivity::class.java)
                 startActivity(intent)
                (activity as IntroInfoActivity).finish()
            }
        }
        return dialog
    }

    internal var itemClickListenerdialog: OnItemClickListenerDialog? = null

    fun setOnItemClickListenerdialog(itemClickListener: OnItemClickListenerDialog) {
        this.itemClickListenerdialog = itemClickListener
    }

    interface OnItemClickListenerDialog {
        fun OnItemClickdialog(
            option: String
        )
    }

}

/*
 * Shows a centered dialog that cannot be dismissed by tapping outside or pressing back, offering
 * create affirmation, create collection and cancel. The two create options notify the registered
 * listener through its matching method and then close the dialog. Cancel only closes it. Because
 * the listener calls are null-safe, every option closes the dialog even when no listener was set.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalbevan.R

class Add_Home_DialogFragment(internal var mContext: Context? = null) : DialogFragment() {

    internal lateinit var dialog: Dialog
    /**
     * Stays null until setOnItemClickListenerdialog runs, and each tap then skips the callback.
     */
    private var itemClickListenerdialog: OnItemClickListenerDialog? = null
    private lateinit var tv_cancel: TextView
    private lateinit var tv_create_affirmation: TextView
    private lateinit var tv_create_collection: TextView

    override fun onCreateDialog(
        savedInstanceState: Bundle?): Dialog {
        dialog = Dialog(activity!!, R.style.DialogCustomTheme_floating)
        dialog.setContentView(R.layout.dialog_fragment_home_create)
        /* Set Layout*/
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        // With setCanceledOnTouchOutside(false), this leaves the three text views as the only way
        // to close the dialog.
        isCancelable = false

        tv_cancel = dialog.findViewById(R.id.tv_cancel)
        tv_create_affirmation = dialog.findViewById(R.id.tv_create_affirmation)
        tv_create_collection = dialog.findViewById(R.id.tv_create_collection)


        /* Item Click Call*/
        tv_create_affirmation.setOnClickListener{

            // The callback runs before the dismiss, so the listener acts while the dialog is still
            // showing.
            itemClickListenerdialog?.onCreateAffirmationClicked()
            dialog.dismiss()
        }
        tv_create_collection.setOnClickListener{
            itemClickListenerdialog?.onCreateCollectionClicked()

            dialog.dismiss()
        }

        tv_cancel.setOnClickListener{

            dialog.dismiss()
        }


        return dialog
    }

    /* Dialog Interface Callback */

    fun setOnItemClickListenerdialog(itemClickListener: OnItemClickListenerDialog) {
        // Replaces any earlier listener, and it must be set before the user taps for the choice to
        // be delivered.
        this.itemClickListenerdialog = itemClickListener
    }

    interface OnItemClickListenerDialog {
        fun onCreateAffirmationClicked()
        fun onCreateCollectionClicked()
    }


}

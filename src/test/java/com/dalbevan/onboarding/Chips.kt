package com.dalbevan.onboarding

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalbevan.R
import com.dalbevan.testing.Host
import com.dalbevan.testing.Screen

/**
 * Taps on the onboarding pages and the journey dialogs: a chip reacts on the row around its text;
 * "+ ADD" opens the add dialog, where an option is typed and submitted.
 */
object Chips {

    fun shown(root: View, text: String) = Screen.visible(root).any { it is TextView && it.text.toString() == text }

    fun tap(root: View, vararg names: String) {
        for (name in names) {
            (Screen.visible(root).filterIsInstance<TextView>().first { it.text.toString() == name }.parent as View).performClick()
            // Gives each tap's effect time to run before the next one.
            Host.runFor(20)
        }
    }

    fun dialog(activity: FragmentActivity, tag: String): Dialog {
        // Counts only once the tagged fragment exists and its dialog is showing. A fragment added
        // but not yet shown does not count.
        Host.waitUntil { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    /**
     * Taps "+ ADD" under root, types the option into the add dialog and submits it; answers the
     * add dialog.
     */
    fun add(activity: FragmentActivity, root: View, option: String): Dialog {
        tap(root, "+ ADD")
        val dialog = dialog(activity, "AddItemDialogFragment")
        dialog.findViewById<EditText>(R.id.et_option).setText(option)
        dialog.findViewById<View>(R.id.rl_submit).performClick()
        // Lets the submit's work run before the caller reads the dialog.
        Host.runFor(20)
        return dialog
    }

    fun next(activity: Activity) {
        Screen.text(activity, "Next").performClick()
    }
}

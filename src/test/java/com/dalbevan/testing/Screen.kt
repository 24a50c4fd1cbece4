package com.dalbevan.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

/**
 * What a person sees on a screen: the visible texts, fields and buttons of its view tree, in
 * order.
 */
object Screen {

    fun describe(activity: Activity): String =
        visible(activity.window.decorView).mapNotNull { describe(it) }.joinToString("\n")

    /**
     * EditText comes before TextView because it is a subclass. An empty field still shows, with
     * its hint or nothing.
     */
    fun describe(view: View): String? = when (view) {
        is EditText -> "[field] " + (view.text.takeIf { it.isNotEmpty() } ?: view.hint ?: "")
        is TextView -> view.text.takeIf { it.isNotBlank() }?.let { if (view.isClickable) "[button] $it" else "$it" }
        is ImageView -> view.contentDescription?.let { if (view.isClickable) "[button] $it" else "[image] $it" }
        else -> null
    }

    /**
     * The shown views under root, depth first.
     */
    fun visible(root: View): List<View> {
        // isShown is false when any ancestor is hidden, so a hidden group drops its whole subtree.
        if (!root.isShown) return emptyList()
        val views = mutableListOf(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) views += visible(root.getChildAt(i))
        return views
    }

    /**
     * The shown TextView whose text is exactly the given one.
     */
    fun text(activity: Activity, text: String): TextView =
        visible(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on the screen:\n" + describe(activity))
}

/*
 * Makes an AppCompat text label that always renders with the GothamBold.ttf asset font. After the
 * superclass finishes, each constructor pushes the current typeface and style through the
 * overridden setTypeface. That method replaces the face with the asset font and passes it on with
 * NORMAL style. Later bold or italic requests keep the single bold font and get no synthetic
 * styling.
 */
package com.dalbevan.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomTextViewBold : AppCompatTextView {
    constructor(context: Context) : super(context) {
        // Re-applying after super returns puts the asset font in place over any typeface the
        // inherited setup set.
        setTypeface(typeface, typeface.style)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTypeface(typeface, typeface.style)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        setTypeface(typeface, typeface.style)
    }
    /**
     * The tf argument is discarded on every path. A style of ITALIC (2), for example, takes the
     * second branch, an unlisted value reaches the else, and each branch loads GothamBold.ttf.
     * createFromAsset rereads the asset on every call and throws if it cannot find the file.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        println()
        var tf: Typeface? = tf
        if (style == Typeface.BOLD) {
            tf = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "GothamBold.ttf")
        } else if (style == Typeface.ITALIC) {
            tf = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "GothamBold.ttf")
        } else if (style == Typeface.BOLD_ITALIC) {
            tf = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "GothamBold.ttf")
        } else if (style == 4) {
            tf = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "GothamBold.ttf")
        } else if (style == 5) {
            tf = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "GothamBold.ttf")
        } else if (style == 6) {
            tf = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "GothamBold.ttf")
        } else {
            tf = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "GothamBold.ttf")
        }
        // Passing NORMAL avoids synthetic emboldening, which would make the already bold face look
        // heavier still.
        super.setTypeface(tf, Typeface.NORMAL)
    }
}

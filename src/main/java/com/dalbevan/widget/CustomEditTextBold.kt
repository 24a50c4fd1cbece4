/*
 * Makes a text field that always draws its text in the GothamBold.ttf asset font. Each constructor
 * passes the view's current typeface and style back into the overridden setTypeface. That method
 * loads the asset font and hands it to the framework with NORMAL style. Later setTypeface calls,
 * from layout styles or from code, land on the same font.
 */
package com.dalbevan.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomEditTextBold : AppCompatEditText {
    constructor(context: Context) : super(context) {
        // Re-applying once the superclass setup has run puts the asset font in place no matter
        // which typeface that setup chose.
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
     * The incoming tf is replaced on every path. For example, a typeface whose style is BOLD (1)
     * takes the first branch, and any value not listed falls to the else. Every branch loads
     * GothamBold.ttf. createFromAsset reads the asset again on each call and throws if the file is
     * absent from assets.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        println()
        var tf: Typeface? = tf
        if (style == Typeface.BOLD) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBold.ttf")
        } else if (style == Typeface.ITALIC) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBold.ttf")
        } else if (style == Typeface.BOLD_ITALIC) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBold.ttf")
        } else if (style == 4) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBold.ttf")
        } else if (style == 5) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBold.ttf")
        } else if (style == 6) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBold.ttf")
        } else {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBold.ttf")
        }
        // Passing NORMAL keeps the framework from adding fake bold or italic skew on top of the
        // loaded face.
        super.setTypeface(tf, Typeface.NORMAL)
    }
}

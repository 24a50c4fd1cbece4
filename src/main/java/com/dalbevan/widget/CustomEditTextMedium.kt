/*
 * Makes a text field locked to the GothamMedium.ttf asset font. Once the superclass has set the
 * view up, each constructor sends the current typeface and style through the overridden
 * setTypeface. That method swaps in the asset font and forwards it with NORMAL style. Style
 * changes made later through setTypeface end on the medium weight.
 */
package com.dalbevan.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomEditTextMedium : AppCompatEditText {
    constructor(context: Context) : super(context) {
        // Calling this after super applies the asset font even if the inherited setup installed
        // another typeface.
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
     * Whatever face and style come in, every branch loads GothamMedium.ttf. For example, style
     * BOLD (1) matches the first test, and anything unlisted reaches the else with the same
     * result. Each call reads the asset anew, and createFromAsset throws if the file is missing.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        println()
        var tf: Typeface? = tf
        if (style == Typeface.BOLD) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamMedium.ttf")
        } else if (style == Typeface.ITALIC) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamMedium.ttf")
        } else if (style == Typeface.BOLD_ITALIC) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamMedium.ttf")
        } else if (style == 4) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamMedium.ttf")
        } else if (style == 5) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamMedium.ttf")
        } else if (style == 6) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamMedium.ttf")
        }
        else {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamMedium.ttf")
        }
        // NORMAL keeps the framework from adding synthetic bold or italic on top of the medium
        // weight.
        super.setTypeface(tf, Typeface.NORMAL)
    }

}

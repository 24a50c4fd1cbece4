/*
 * Makes a text field whose text always uses the GothamBook.ttf asset font. After the superclass
 * builds the view, each constructor routes the current typeface and style through the overridden
 * setTypeface. That method loads the asset font and forwards it with NORMAL style. Any later
 * request for bold or italic still shows the same book weight.
 */
package com.dalbevan.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomEditTextBook  : AppCompatEditText {
    constructor(context: Context) : super(context) {
        // Calling setTypeface after super returns applies the asset font on top of whatever
        // typeface the inherited setup picked.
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
     * The style value only chooses a branch, and every branch loads GothamBook.ttf. An ITALIC (2)
     * request therefore gets the same face as an unlisted value reaching the else. A missing asset
     * makes createFromAsset throw, which stops the view from being created.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        println()
        var tf: Typeface? = tf
        if (style == Typeface.BOLD) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBook.ttf")
        } else if (style == Typeface.ITALIC) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBook.ttf")
        } else if (style == Typeface.BOLD_ITALIC) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBook.ttf")
        } else if (style == 4) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBook.ttf")
        } else if (style == 5) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBook.ttf")
        } else if (style == 6) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBook.ttf")
        } else {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBook.ttf")
        }
        // NORMAL stops the framework from synthesizing bold or italic on top of the book weight.
        super.setTypeface(tf, Typeface.NORMAL)
    }
}

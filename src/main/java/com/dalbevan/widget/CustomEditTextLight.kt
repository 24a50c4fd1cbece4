/*
 * Makes a text field that always shows its text in the GothamLight.ttf asset font. All three
 * constructors feed the view's current typeface and style into the overridden setTypeface. There,
 * the asset font is loaded and passed to the superclass with NORMAL style. Text-style attributes
 * and later setTypeface calls keep the light weight.
 */
package com.dalbevan.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomEditTextLight : AppCompatEditText {
    constructor(context: Context) : super(context) {
        // Runs after the superclass constructor so the asset font replaces any typeface the
        // inherited setup applied.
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
     * The incoming typeface is never used. A BOLD_ITALIC (3) style and a value outside the listed
     * cases both end with a fresh GothamLight.ttf read from assets, because every branch loads
     * that file. createFromAsset throws when the asset is absent.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        println()
        var tf: Typeface? = tf
        if (style == Typeface.BOLD) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        } else if (style == Typeface.ITALIC) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        } else if (style == Typeface.BOLD_ITALIC) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        } else if (style == 4) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        } else if (style == 5) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        } else if (style == 6) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        } else {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        }
        // NORMAL is passed on so the framework does not embolden or slant the light weight.
        super.setTypeface(tf, Typeface.NORMAL)
    }
}

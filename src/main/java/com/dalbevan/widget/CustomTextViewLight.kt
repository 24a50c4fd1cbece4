/*
 * Text view that swaps in one fixed font asset on every two-argument setTypeface call, whatever
 * typeface or style arrives. The init block runs the current typeface through that override, which
 * loads the asset and passes it to the parent with NORMAL style.
 */
package com.dalbevan.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomTextViewLight : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Every requested style is rendered with the same font asset
    override fun setTypeface(tf: Typeface?, style: Int) {
        println()
        // This shadows the incoming typeface, so the argument is never used and a fresh Typeface
        // is built from the asset on each call.
        var tf: Typeface;
        if (style == Typeface.BOLD) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        } else if (style == Typeface.ITALIC) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        }
        else if (style == Typeface.BOLD_ITALIC) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        }
        else if (style == 4) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        }
        else if (style == 5) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        }
        else if (style == 6) {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        } else {
            tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamLight.ttf")
        }

        // With NORMAL the parent applies no synthetic style flags, so an ITALIC request (style 2)
        // renders upright in the asset's own weight.
        super.setTypeface(tf, Typeface.NORMAL)
    }

    init {
        // Runs once per construction, after the chosen super constructor, so the light asset is in
        // place from the start.
        setTypeface(getTypeface(), getTypeface().style)
    }
}

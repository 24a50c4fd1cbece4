/*
 * A button that draws its text in the GothamBook asset font. Every constructor re-applies the
 * current typeface through the overridden setTypeface. That override ignores the requested style,
 * loads the asset and passes NORMAL to the superclass.
 */
package com.dalbevan.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class CustomButtonBook : AppCompatButton {

    /**
     * Routes the inherited typeface and its style through the override below, so the asset font
     * replaces the default one as soon as the view is built.
     */
    constructor(context: Context) : super(context) { this.setTypeface(typeface, typeface.style) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { this.setTypeface(typeface, typeface.style) }
        constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) { this.setTypeface(typeface, typeface.style) }

    override fun setTypeface(tf: Typeface?, style: Int) {
        var tf = tf; println()
        // Every branch, whatever the style, loads the same GothamBook.ttf from the app assets, and
        // it reads the asset again on each call; the style only picks which branch runs.
        if (style == Typeface.BOLD) tf = Typeface.createFromAsset(context.applicationContext.assets, "GothamBook.ttf")
        else if (style == Typeface.ITALIC) tf = Typeface.createFromAsset(context.applicationContext.assets,"GothamBook.ttf")
        else if (style == Typeface.BOLD_ITALIC) tf = Typeface.createFromAsset(context.applicationContext.assets,"GothamBook.ttf")
        else if (style == 4) tf = Typeface.createFromAsset(context.applicationContext.assets,"GothamBook.ttf")
       else if (style == 5) tf = Typeface.createFromAsset(context.applicationContext.assets,"GothamBook.ttf")
        else if (style == 6) tf = Typeface.createFromAsset(context.applicationContext.assets,"GothamBook.ttf")
        else tf = Typeface.createFromAsset(context.applicationContext.assets,"GothamBook.ttf")
                // NORMAL is passed so no synthetic bold or italic is applied on top of the asset
                // font.
                super.setTypeface(tf, Typeface.NORMAL)

    }
}

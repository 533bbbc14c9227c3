/*
 * setCompoundDrawables draws with whatever bounds a drawable already has. For that reason, each
 * replacement gets its intrinsic size as bounds before it is placed.
 */
package com.cytetor.lib.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose top and right compound drawables can be swapped from code, the other
 * compound drawables kept.
 */
class TextImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTopDrawable(drawable: Drawable?) {
        // compoundDrawables is ordered left, top, right, bottom. The untouched slots are passed
        // back as they are, and a null drawable clears its slot.
        val d = compoundDrawables
        setCompoundDrawables(d[0], withBounds(drawable), d[2], d[3])
    }

    fun setRightDrawable(drawable: Drawable?) {
        val d = compoundDrawables
        setCompoundDrawables(d[0], d[1], withBounds(drawable), d[3])
    }

    private fun withBounds(drawable: Drawable?): Drawable? =
        drawable?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
}

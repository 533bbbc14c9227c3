package com.cytetor.lib.util

import android.graphics.Color

object ColorUtil {
    /** "#RRGGBB" or "#AARRGGBB" to a color int. */
    fun parseColor(color: String): Int = Color.parseColor(color)
}

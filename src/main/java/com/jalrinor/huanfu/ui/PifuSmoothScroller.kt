/*
 * Speed is 3 divided by density milliseconds per pixel, which is 3 ms per dp on any screen; at
 * density 2, a 100 px scroll takes 150 ms.
 */
package com.jalrinor.huanfu.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

// slow, steady scroll for the redeem ticker
class PifuSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        return 3f / (displayMetrics?.density ?: 1f)
    }
}

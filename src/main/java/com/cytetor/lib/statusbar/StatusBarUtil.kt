/*
 * Window helpers for edge-to-edge pages. One makes the status bar transparent with the content
 * laid out beneath it, and the other reads the bar's height so layouts can pad for it.
 */
package com.cytetor.lib.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtil {

    /**
     * Transparent status bar with the content drawn under it; dark = dark icons (for a light
     * page), else light icons.
     */
    @Suppress("DEPRECATION")
    fun setSinkStatusBar(activity: Activity, dark: Boolean) {
        val window = activity.window
        // FLAG_TRANSLUCENT_STATUS would draw its own scrim over statusBarColor, so it is cleared
        // before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN draws the content under the status bar, and LAYOUT_STABLE keeps the
        // insets steady.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (dark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform dimen is missing, and the height is then 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

package com.cytetor.lib.util

import android.os.SystemClock

object ClickUtil {
    private const val INTERVAL = 500L
    private var lastTime: Long? = null

    /** false for a tap within 500 ms of the last accepted one. */
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTime
        if (last != null && now - last in 0 until INTERVAL) return false
        lastTime = now
        return true
    }
}

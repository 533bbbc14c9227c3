/*
 * Info logging that prints only when the library's BuildConfig.DEBUG is true.
 */
package com.cytetor.lib.util

import android.util.Log
import com.cytetor.lib.BuildConfig

object LogUtil {
    val isDebug: Boolean = BuildConfig.DEBUG

    fun i(tag: String, msg: String) {
        if (isDebug) Log.i(tag, msg)
    }
}

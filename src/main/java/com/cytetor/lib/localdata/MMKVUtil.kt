package com.cytetor.lib.localdata

import android.content.Context
import android.content.SharedPreferences
import com.cytetor.lib.GlobalApplication

/**
 * Key-value store of the app, kept in the SharedPreferences file "mmkv" (MMKV's native library
 * is not used). Read through the running Application each time, never cached.
 */
object MMKVUtil {

    internal val prefs: SharedPreferences
        get() = GlobalApplication.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun decodeString(key: String): String = prefs.getString(key, "") ?: ""

    fun decodeInt(key: String): Int = prefs.getInt(key, 0)

    fun decodeBoolean(key: String): Boolean = prefs.getBoolean(key, false)
}

/*
 * Writes values to MMKVUtil's preferences. The Any overload sends Boolean and Int to typed writes
 * and stores anything else as its toString().
 */
package com.cytetor.lib.localdata

fun putMMKV(value: Any, key: String) = when (value) {
    is Boolean -> value.putMMKV(key)
    is Int -> value.putMMKV(key)
    else -> value.toString().putMMKV(key)
}

fun Boolean.putMMKV(key: String) = MMKVUtil.prefs.edit().putBoolean(key, this).apply()

fun Int.putMMKV(key: String) = MMKVUtil.prefs.edit().putInt(key, this).apply()

fun String.putMMKV(key: String) = MMKVUtil.prefs.edit().putString(key, this).apply()

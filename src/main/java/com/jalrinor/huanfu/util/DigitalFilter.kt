package com.jalrinor.huanfu.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps only the digits of typed or pasted text.
 */
class DigitalFilter : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val sub = source.subSequence(start, end)
        // null keeps the input unchanged when it is all digits.
        return if (sub.all { it in '0'..'9' }) null else sub.filter { it in '0'..'9' }
    }
}

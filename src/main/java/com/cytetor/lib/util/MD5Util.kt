package com.cytetor.lib.util

import java.security.MessageDigest

object MD5Util {
    /** MD5 of the UTF-8 bytes as 32 lowercase hex characters. */
    fun getMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}

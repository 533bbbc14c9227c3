package com.cytetor.lib.util

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object AndroidRSAUtil {

    /** The public key from its Base64 X.509 (SubjectPublicKeyInfo) text. */
    fun getPublicKey(key: String): PublicKey =
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))

    /**
     * RSA/ECB/PKCS1Padding over the UTF-8 bytes, in blocks of (key bytes - 11), e.g. 117 for a
     * 1024-bit key; the encrypted blocks are joined and returned as Base64 (NO_WRAP).
     */
    fun publicEncrypt(text: String, key: PublicKey): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val block = (key as RSAPublicKey).modulus.bitLength() / 8 - 11
        val data = text.toByteArray(Charsets.UTF_8)
        val out = ByteArrayOutputStream()
        for (start in data.indices step block) {
            out.write(cipher.doFinal(data, start, minOf(block, data.size - start)))
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}

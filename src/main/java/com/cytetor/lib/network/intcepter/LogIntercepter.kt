/*
 * Logs each call without taking the bodies away from the rest of the chain.
 */
package com.cytetor.lib.network.intcepter

import com.cytetor.lib.util.LogUtil
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request (method, url, body) and its response (code, body) through LogUtil.
 */
class LogIntercepter : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Copies the request body into a Buffer and reads it as UTF-8 text. Requests without a
        // body log "".
        val body = request.body?.let { Buffer().apply { it.writeTo(this) }.readUtf8() } ?: ""
        LogUtil.i(TAG, "${request.method} ${request.url} $body")
        val response = chain.proceed(request)
        // peekBody copies up to the given byte count and leaves the response body readable for the
        // caller. Long.MAX_VALUE copies all of it.
        LogUtil.i(TAG, "${response.code} ${request.url} ${response.peekBody(Long.MAX_VALUE).string()}")
        return response
    }

    companion object {
        private const val TAG = "http_net"
    }
}

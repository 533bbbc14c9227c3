package com.cytetor.lib.network.intcepter

import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored token (MMKVConstant.token) as the "token" header when one is stored.
 */
class HeaderIntercepor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = MMKVUtil.decodeString(MMKVConstant.token)
        val request = chain.request()
        if (token.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(MMKVConstant.token, token).build())
    }
}

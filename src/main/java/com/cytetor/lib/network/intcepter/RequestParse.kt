/*
 * Turns a request parameter map into an OkHttp JSON request body. It adds the stored user id,
 * serializes the map with fastjson and logs the JSON. When encryption is requested, which is the
 * default, the JSON text is RSA-encrypted with a public key and the result becomes the body;
 * otherwise the plain JSON is sent.
 */
package com.cytetor.lib.network.intcepter

import com.alibaba.fastjson.JSONObject
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.util.AndroidRSAUtil
import com.cytetor.lib.util.LogUtil
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RequestParse {
    companion object {
        fun commonParse(map: HashMap<String, in Any>, encr: Boolean = true): RequestBody {

            // Overwrites any userId entry the caller supplied, and changes the caller's map in
            // place.
            map["userId"] = MMKVUtil.decodeString(MMKVConstant.userId)
            val jsonStr = JSONObject.toJSONString(map)
            LogUtil.i("http_net 请求的参数hashmap", jsonStr)

            if (encr) {
                val publicKey = AndroidRSAUtil.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCh+mQ/2rMeXfuuIn3qyorD1SkbLBwdaGfAqjuDZ1GlMJ/Iy5s98xJiP2UDBigfFSbusrUOgmpQ4+WJ+cJAHwi/gza4H/3JfW2QFY1WQ7z2ljG6MzMKqoQ4uIVNJ+MGJx1zSAwGHtogD255dehQiTGTce4uv849mPHRaFUJalFVKQIDAQAB")
                val encrypt =
                    AndroidRSAUtil.publicEncrypt(jsonStr, publicKey)

                return encrypt.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
            }
            return jsonStr.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        }
    }
}

/*
 * Checks the network layer the view models share. BaseVM.post turns a response into its data or a
 * FailException, and a failed IdiomVM call nulls its LiveData. RequestParse.commonParse builds a
 * body: it injects the stored user id and RSA-encrypts the JSON unless told not to.
 */
package com.jalrinor.huanfu

import com.alibaba.fastjson.JSONObject
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.network.BaseResponse
import com.cytetor.lib.network.BaseVM
import com.cytetor.lib.network.FailException
import com.cytetor.lib.network.intcepter.RequestParse
import com.jalrinor.huanfu.vm.IdiomVM
import java.util.Base64
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class RequestTest : AppTest() {

    @Test
    fun postHandsOnTheDataOrThrowsAndATokenErrorClearsTheToken() {
        val vm = BaseVM()
        assertEquals("data", vm.post(BaseResponse(200, "success", "data")))

        putMMKV("t-1", MMKVConstant.token)
        // Code 2 counts as a token error: the stored token is cleared, and a toast asks the user
        // to reopen the app.
        val token = assertThrows(FailException::class.java) { vm.post(BaseResponse(2, "token错误", null)) }
        assertEquals(2, token.code)
        assertEquals("", MMKVUtil.decodeString(MMKVConstant.token))
        assertEquals("token异常，请重新打开APP", ShadowToast.getTextOfLatestToast())

        val toasts = ShadowToast.shownToastCount()
        // Other failure codes throw without a toast unless post's second argument is true, which
        // shows the message as a toast.
        val quiet = assertThrows(FailException::class.java) { vm.post(BaseResponse(1, "积分不足", null)) }
        assertEquals(1 to "积分不足", quiet.code to quiet.msg)
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertThrows(FailException::class.java) { vm.post(BaseResponse(1, "积分不足", null), true) }
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedCallSetsItsLiveDataToNull() {
        loggedIn()
        val vm = IdiomVM()
        // Seeded with a value first, so the wait below proves that the failure wrote null.
        vm.update.value = "earlier"
        // A new user's gold is short of an upgrade: the stand-in refuses it.
        vm.update()
        waitUntil { vm.update.value == null }
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aJsonCallCarriesTheStoredUserIdRsaEncryptedInKeySizedBlocks() {
        putMMKV("10042", MMKVConstant.userId)
        val map = hashMapOf<String, Any>("userId" to "caller", "note" to "成语".repeat(30))
        val body = RequestParse.commonParse(map)
        // commonParse writes the stored user id into the caller's own map, over any value already
        // there.
        assertEquals("10042", map["userId"])
        val json = JSONObject.toJSONString(map)
        // With false, the body is the plain JSON of that same map.
        assertEquals(json, Buffer().also { RequestParse.commonParse(map, false).writeTo(it) }.readUtf8())

        val sent = Buffer().also { body.writeTo(it) }.readUtf8()
        assertFalse(sent == json || sent.contains("10042"))
        // A 1024-bit key takes 117 bytes of text a block and gives 128.
        val blocks = (json.toByteArray().size + 116) / 117
        // The 60 repeated characters alone take 180 UTF-8 bytes, so the JSON needs more than one
        // 117-byte block but fits in two.
        assertEquals(2, blocks)
        // Two blocks of 128 bytes give 256 bytes once the Base64 is decoded.
        assertEquals(blocks * 128, Base64.getDecoder().decode(sent).size)
        assertEquals("application/json", body.contentType().toString().substringBefore(";"))
    }
}

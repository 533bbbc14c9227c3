/*
 * Fetches login, user profile, ads, activity and feedback results over the network for the
 * screen's observers. Each method builds a parameter map, runs `request()` inside `launch`, hands
 * the response to `post`, and publishes the outcome (or null when the failure block runs) to its
 * LiveData. State is shared through MMKV. `login` stores the userId that `i1` and `addAdLog` later
 * read, so those calls send an empty userId until a login has succeeded. `userInfo` caches the
 * profile fields before notifying listeners through LiveEventBus.
 */
package com.jalrinor.huanfu.vm

import android.text.TextUtils
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.network.BaseVM
import com.cytetor.lib.network.FailException
import com.cytetor.lib.network.api.AdsInfo
import com.cytetor.lib.network.api.UserInfo
import com.cytetor.lib.network.intcepter.RequestParse
import com.cytetor.lib.network.launch
import com.cytetor.lib.util.DevicesUtil
import com.cytetor.lib.util.LogUtil
import com.cytetor.lib.util.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus

class MainVM : BaseVM() {
    val login = MutableLiveData<String>()

    /**
     * A missing deviceId in MMKV ends the call with a toast and no LiveData update, so observers
     * of `login` get no value. The channel field joins channel metadata and version name, e.g.
     * channel "a" and version "1.2" give "a1.2".
     */
    fun login() {
        if (TextUtils.isEmpty(MMKVUtil.decodeString(MMKVConstant.deviceId))) {
            ToastUtil.showToast("登录失败，请稍后再试")
            return
        }
        val hash = hashMapOf<String, Any?>()
        hash["uuid"] = "freeskin" + MMKVUtil.decodeString(MMKVConstant.deviceId)
        hash["channel"] = DevicesUtil.getAppMetaData("UMENG_CHANNEL") + DevicesUtil.getVersionName()
        hash["system"] = 2
        val requestBody = RequestParse.commonParse(hash)

        launch({
            val res = request().userlogin(requestBody)
            val success = post(res, true) as String?
            success?.run {
                putMMKV(success, MMKVConstant.userId)
                putMMKV(true, MMKVConstant.login)
            }
            login.value = success
        }, { login.value = null })
    }

    val userInfo = MutableLiveData<UserInfo>()
    /**
     * The request body is built from an empty map, so no caller-specific parameters are sent.
     */
    fun userInfo() {
        val hash = hashMapOf<String, Any?>()
        val requestBody = RequestParse.commonParse(hash)
        LogUtil.i("fsadfasfasdf", "userInfo")
        launch({
            val res = request().userinfo(requestBody)
            val success = post(res) as UserInfo?
            success?.run {
                putMMKV(success.golden, MMKVConstant.gold)
                putMMKV(success.grade, MMKVConstant.grade)
                putMMKV(success.progress, MMKVConstant.active)
                success.parentId?.let {
                    putMMKV(it, MMKVConstant.parentId)
                }
                LiveEventBus.get<Boolean>(LiveEventConstant.userInfo).post(true)
                LiveEventBus.get<Boolean>(LiveEventConstant.localData).post(true)
            }
            userInfo.value = success
        }, { userInfo.value = null })
    }

    val adsResult = MutableLiveData<AdsInfo>()
    fun ads() {
        // Unlike `login`, this map is passed to the request as is, without
        // `RequestParse.commonParse`.
        val map = ArrayMap<String, Any>()
        map["p1"] = DevicesUtil.getVersionName()
        map["p2"] = DevicesUtil.getAppMetaData("UMENG_CHANNEL")
        map["p3"] = "freeskin"
        LogUtil.i("http_net 请求的参数hashmap", map.toString())
        launch({
            val res = request().ads(map)
            val success = post(res, false) as AdsInfo?
            adsResult.value = success
        }, {
            adsResult.value = null
        })
    }

    val activity = MutableLiveData<String>()
    fun lu1() {
        val map = ArrayMap<String, Any?>()
        map["appname"] = "freeskin"
        LogUtil.i("http_net 请求的参数hashmap", map.toString())
        launch({
            val res = request().lu1(map)
            val success = post(res, false) as String?
            activity.value = success
        }, {
            activity.value = null
        })
    }

    fun i1(id: String) {
        val map = ArrayMap<String, Any?>()
        map["luckyId"] = id
        // The userId is read from MMKV when the call is made; it is empty until `login` has stored
        // one.
        map["userId"] = MMKVUtil.decodeString(MMKVConstant.userId)
        LogUtil.i("http_net 请求的参数hashmap", map.toString())
        launch({
            val res = request().i1( map)
            post( res,true)
            // The success toast appears only if `post` returns without throwing.
            ToastUtil.showToast("参与成功！")
        }, {
            // The failure block shows the `msg` of the `FailException` it receives.
            ToastUtil.showToast((it as FailException).msg)
        })
    }

    /**
     * No failure block and no LiveData, so the caller never learns the outcome.
     */
    fun addAdLog(adType: Int) {
        val hash = hashMapOf<String, Any?>()
        hash["u1"] = MMKVUtil.decodeString(MMKVConstant.userId)
        hash["u2"] = adType
        val requestBody = RequestParse.commonParse(hash)
        LogUtil.i("http_net 请求的参数hashmap", hash.toString())
        launch({
            val res = request().addAdLog(requestBody)
            post(res, false)
        })
    }

    val feedresult = MutableLiveData<String>()
    fun feedback(content: String, contact: String) {
        val map = ArrayMap<String, Any?>()
        map["p1"] = content
        map["p2"] = contact
        map["p3"] = "freeskin"
        LogUtil.i("http_net 请求的参数hashmap", map.toString())
        launch({
            val res = request().feedback(map)
            post(res, true)
            // Observers get "1" after `post` returns normally and "0" from the failure block.
            feedresult.value = "1"
        }, {
            feedresult.value = "0"
        })
    }
}

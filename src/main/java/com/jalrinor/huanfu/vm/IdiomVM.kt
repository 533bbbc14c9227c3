/*
 * A view model that calls backend endpoints and publishes each result to observers through its own
 * MutableLiveData field. Each public method puts its arguments into a params map, turns that map
 * into a request body with RequestParse.commonParse, and passes two blocks to launch. The first
 * block awaits post and stores the response in the field. The second block sets the same field to
 * null, so observers should read null as a failed or empty result. The fields are the only state
 * the methods share.
 */
package com.jalrinor.huanfu.vm

import androidx.lifecycle.MutableLiveData
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.network.BaseVM
import com.cytetor.lib.network.api.BannerInfo
import com.cytetor.lib.network.api.CheckIn
import com.cytetor.lib.network.api.IdiomInfo
import com.cytetor.lib.network.api.NextLevelInfo
import com.cytetor.lib.network.api.PageInfo
import com.cytetor.lib.network.api.SkinInfo
import com.cytetor.lib.network.intcepter.RequestParse
import com.cytetor.lib.network.launch
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Each request method writes to only one field, so several calls can be in flight at once without
 * overwriting each other's results.
 */
class IdiomVM : BaseVM() {

    /**
     * Both a property and a method are named addUpper, which Kotlin allows because one is a value
     * and the other is a function.
     */
    val addUpper = MutableLiveData<Int?>()

    //签到
    val checkin = MutableLiveData<CheckIn?>()
    val nextLevel = MutableLiveData<PageInfo<NextLevelInfo>?>()
    val skins = MutableLiveData<PageInfo<SkinInfo>?>()
    val idiomWord = MutableLiveData<IdiomInfo?>()
    val update = MutableLiveData<String?>()
    val bannerInfo = MutableLiveData<List<BannerInfo>?>()
    val activeInsert = MutableLiveData<Int?>()

    fun checkinLog() {
        val params = HashMap<String, Any>()
        val body = RequestParse.commonParse(params)
        launch({
            checkin.value = post(request().checkInDetail(body), true)
        }, {
            checkin.value = null
        })
    }

    fun checkinInsertLog(day: String, count: Int) {
        val params = HashMap<String, Any>()
        params["day"] = day
        params["count"] = count
        val body = RequestParse.commonParse(params)
        launch({
            val result = post(request().checkInInsertLog(body), true)
            // The event is posted only after post returns, so a failed insert never sends it, and
            // listeners get it just before checkin changes.
            LiveEventBus.get<Any>(LiveEventConstant.checkin).post(true)
            checkin.value = result
        }, {
            // This null also replaces any earlier check-in detail, so a failed insert clears what
            // checkinLog loaded.
            checkin.value = null
        })
    }

    fun update() {
        val params = HashMap<String, Any>()
        val body = RequestParse.commonParse(params)
        launch({
            update.value = post(request().update(body), true)
        }, {
            update.value = null
        })
    }

    fun addUpper(id: Int) {
        val params = HashMap<String, Any>()
        params["upperId"] = id
        val body = RequestParse.commonParse(params)
        launch({
            addUpper.value = post(request().addUpper(body), true)
        }, {
            addUpper.value = null
        })
    }

    fun nextLevel(pageNum: Int, pageSize: Int) {
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        val body = RequestParse.commonParse(params)
        launch({
            nextLevel.value = post(request().nextLevel(body), true)
        }, {
            nextLevel.value = null
        })
    }

    fun pifus(pageNum: Int, typeId: Int) {
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        // The page size is fixed here, unlike nextLevel where the caller passes pageSize.
        params["pageSize"] = 10
        params["typeId"] = typeId
        val body = RequestParse.commonParse(params)
        launch({
            // Skin pages share the skins field, so a later typeId or page replaces the previous
            // list instead of adding to it.
            skins.value = post(request().pifus(body), true)
        }, {
            skins.value = null
        })
    }

    //成语词语查询
    fun idiom() {
        val params = HashMap<String, Any>()
        val body = RequestParse.commonParse(params)
        launch({
            idiomWord.value = post(request().idiom(body), true)
        }, {
            idiomWord.value = null
        })
    }

    //皮肤轮播查询
    fun skinbanner() {
        val params = HashMap<String, Any>()
        val body = RequestParse.commonParse(params)
        launch({
            bannerInfo.value = post(request().skinbanner(body), true)
        }, {
            bannerInfo.value = null
        })
    }

    fun activeInsert() {
        val params = HashMap<String, Any>()
        // typeId is hard-coded and the method takes no arguments, so every call sends the same
        // body.
        params["typeId"] = 1
        val body = RequestParse.commonParse(params)
        launch({
            activeInsert.value = post(request().activeInsert(body), true)
        }, {
            activeInsert.value = null
        })
    }

}

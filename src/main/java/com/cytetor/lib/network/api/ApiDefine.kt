/*
 * Holds the endpoint paths as const vals, which Kotlin requires for values used inside Retrofit
 * annotations. Each path is a prefix plus a suffix with no leading slash, so Retrofit resolves it
 * under the base URL's path rather than the host root.
 */
package com.cytetor.lib.network.api

object ApiDefine {
    const val DOMAIN = "www.idiom-app.example"
    const val BASE_URL = "https://$DOMAIN/"
    const val SYSTEMAPIS = "system/"
    const val APIS = "chengyu/"
    /**
     * Example: SYSTEMAPIS plus a1/b1 gives system/a1/b1, which is requested as the base URL
     * followed by that path.
     */
    const val ads = "${SYSTEMAPIS}a1/b1"    //获取开屏信息
    const val feedback = "${SYSTEMAPIS}a1/b2"    //意见反馈
    const val i1 = "${SYSTEMAPIS}lu/i1"
    const val lu1 = "${SYSTEMAPIS}lu/lu1"

    //----[成语学习]---------
    const val userlogin = "${APIS}user/login"  //登录
    const val userinfo = "${APIS}user/userinfo"  //用户详细信息
    const val idiomList = "${APIS}guess/idiomList"
    const val learnTypeList = "${APIS}guess/learnTypeList"
    const val shop = "${APIS}guess/shop"
    const val putAnswer = "${APIS}guess/putAnswerLog"
    const val addUpper = "${APIS}user/upper"
    const val nextLevel = "${APIS}user/nextLevel"
    const val lottery = "${APIS}guess/lottery"
    const val countAdd = "${APIS}guess/c"
    const val addAdLog = "${APIS}guess/aad"
    const val checkInDetail = "${APIS}guess/checkIn"
    const val checkInInsertLog = "${APIS}guess/checkInLog"
    const val skinbanner = "${APIS}skin/skinbanner"
    const val pifus = "${APIS}skin/pifus"    //皮肤列表
    const val idiom = "${APIS}skin/idiom"    //成语
    const val activeInsert = "${APIS}skin/activeInsert"    //激活
    const val update = "${APIS}guess/u"    //检测是否更新

    /**
     * A full URL built from DOMAIN rather than a path, so neither the base URL nor the
     * api.base.url property affects it.
     */
    const val yinsi = "http://$DOMAIN/third/freeskin_private.html"
}

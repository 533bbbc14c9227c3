/*
 * Holds storage key strings, and most equal their property name. ad and huoyueData do not, so
 * match stored data by value.
 */
package com.cytetor.lib.localdata

object MMKVConstant {
    val login = "login"
    val gold = "gold"
    val grade = "grade"
    val active = "active"
    val nickname = "nickname"
    /**
     * Passes false with the login key to putMMKV; token, userId and the other keys are left as
     * they are.
     */
    fun loginOut() {
        putMMKV(false, login)
    }

    val deviceId = "deviceId"
    val token = "token"
    val caigeToken = "caigeToken"
    val caigeLogin = "caigeLogin"
    val yinsi = "yinsi"
    val userId = "userId"
    val parentId = "parentId"
    val ad = "splashAd1"
    val huoyueData = "huoyuData"
    val huoyueLingqu = "huoyueLingqu"
}

/*
 * Holds fixed event key strings, each equal to its property name.
 */
package com.cytetor.lib.localdata

object LiveEventConstant {
    val login = "login"
    val userInfo = "userInfo"
    val maintab = "maintab"
    val reward = "reward"
    val fullscreen = "fullscreen"
    val gold = "gold"
    val localData = "localData"
    val checkin = "checkin"
    val upper = "upper"

}

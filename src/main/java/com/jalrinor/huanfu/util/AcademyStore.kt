/*
 * Maps rank levels to tier names, built once on first access.
 */
package com.jalrinor.huanfu.util

object AcademyStore {

    val academyMap: HashMap<Int, String> by lazy {
        //等级对应的段位名称
        val map = HashMap<Int, String>()
        map[1] = "青铜"
        map[2] = "白银"
        map[3] = "黄金"
        map[4] = "铂金"
        map[5] = "钻石"
        map[6] = "星耀"
        map[7] = "王者"
        map[8] = "荣耀王者"

        map
    }


    fun getAcademyName(key: Int): String {
        // Keys outside 1..8, such as 0 or 9, get the level-1 name.
        return academyMap[key] ?: "青铜"
    }
}

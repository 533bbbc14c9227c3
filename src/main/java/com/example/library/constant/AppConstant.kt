package com.example.library.constant

object AppConstant {
    /** Skin names shown in the redemption ticker. */
    val pifi: List<String> = listOf(
        "星河战甲", "烈焰骑士", "青鸾之羽", "冰霜领主", "暗夜猎手", "赤霄战神",
        "桃花仙子", "机甲先锋", "龙吟九天", "月下剑客", "极光旅人", "幻彩精灵"
    )
}

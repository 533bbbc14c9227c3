package com.cytetor.lib.network.api

/**
 * 皮肤列表 : pifus
 */
data class SkinInfo(
    val url: String,
    val name: String,
    val sell: Int,
    val golden: Int,
    val grade: Int
)

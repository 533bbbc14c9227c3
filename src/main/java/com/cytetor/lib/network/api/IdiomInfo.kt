package com.cytetor.lib.network.api

/**
 * 成语 : idiom
 */
data class IdiomInfo(
    val id: Int,
    val word: String,
    val pinyin: String,
    val explanation: String
)

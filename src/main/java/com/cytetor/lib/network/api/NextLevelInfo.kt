package com.cytetor.lib.network.api

/**
 * 下级成员 : nextLevel
 */
data class NextLevelInfo(val id: Int, val golden: Int, val grade: Int)

package com.cytetor.lib.network.api

/**
 * 用户详细信息 : userinfo
 */
data class UserInfo(
    val golden: Int,
    val grade: Int,
    val progress: Int,
    val parentId: String?
)

package com.cytetor.lib.network.api

/**
 * 签到 : checkIn, checkInLog. day is "yyyy-MM-dd".
 */
data class CheckIn(val count: Int, val day: String)

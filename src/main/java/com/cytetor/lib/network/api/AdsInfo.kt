package com.cytetor.lib.network.api

/**
 *    ads: /system/a1/b1
 */

data class AdsInfo (val r1 : Int, val r2 : String)

package com.cytetor.lib.network.api

/**
 * 获取banner列表 : /skinbanner
 */

data class BannerInfo (

  val id : Int,
  val scheme : String,
  val title : String,
  val topColor : String,
  val imgUrl : String

)

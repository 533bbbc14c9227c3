/*
 * Sets MobclickAgent to automatic page collection, then runs the UmengManage and TTAdHolder init
 * calls in that order with the given Application.
 */
package com.wy.chengyu.manage

import android.app.Application

import com.jalrinor.huanfu.manage.TTAdHolder
import com.jalrinor.huanfu.manage.UmengManage
import com.umeng.analytics.MobclickAgent

object AppManage {

    fun initAllSdk(mCtx: Application) {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UmengManage.umengInit(mCtx)
        TTAdHolder.init(mCtx)
    }
}

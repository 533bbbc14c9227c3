/*
 * Wraps Umeng SDK startup in two calls, preInit and umengInit, and each passes the same app key
 * and the channel read from the UMENG_CHANNEL manifest metadata.
 */
package com.jalrinor.huanfu.manage

import android.app.Application
import com.cytetor.lib.util.DevicesUtil
import com.umeng.commonsdk.UMConfigure

object UmengManage {
    /**
     *  预初始化
     */
    fun preInit(ctx: Application){
        UMConfigure.preInit(ctx, "YOUR_UMENG_APP_KEY", DevicesUtil.getAppMetaData("UMENG_CHANNEL"));
    }

    /**
     *  初始化友盟
     */
    fun umengInit(ctx: Application){
        UMConfigure.init(ctx, "YOUR_UMENG_APP_KEY", DevicesUtil.getAppMetaData("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null)
    }
}

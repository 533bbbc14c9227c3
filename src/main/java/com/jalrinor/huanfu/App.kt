/*
 * Application class that keeps itself in a companion field for global access and always
 * pre-initialises Umeng. It initialises all SDKs at startup only once the yinsi flag has been
 * saved as true.
 */
package com.jalrinor.huanfu

import com.cytetor.lib.GlobalApplication
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.jalrinor.huanfu.manage.UmengManage
import com.wy.chengyu.manage.AppManage

class App:GlobalApplication() {
    companion object{
        lateinit var myapplication: App
        var hadMainActivity=false
    }

    override fun onCreate() {
        super.onCreate()
        myapplication=this
        UmengManage.preInit(this)
        if(MMKVUtil.decodeBoolean(MMKVConstant.yinsi)) {
            AppManage.initAllSdk(this)
        }
    }
}

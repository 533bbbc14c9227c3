package com.jalrinor.huanfu.manage

import android.app.Application
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.util.DevicesUtil

object TTAdHolder {
    private var sInit = false
    fun init(app: Application) {
        // Repeated init calls configure the SDK only once, and the flag is set only after initAll
        // returns.
        if (!sInit) {
            initAll(app)
            sInit = true
        }
    }

    val manager: TTAdManager
        get() {
            // Reading the manager before init() fails fast instead of handing out an SDK manager
            // that was never configured.
            if (!sInit) {
                throw RuntimeException("TTAdSdk is not init, please check.")
            }
            return TTAdSdk.getAdManager()
        }

    fun initAll(app: Application) {
        val config = TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID")
            .useTextureView(true) //Use TextureView control for video playback
            .appName("免费领皮肤")
            .titleBarTheme(1)
            .allowShowNotify(true) //Whether to allow SDK to display notifications
            .debug(true) //open the debug mode for logcat output
            .directDownloadNetworkType(4) // Network type under which apps are downloaded directly
            .supportMultiProcess(false) //Whether to support multiple processes
            .asyncInit(true) //Whether to enable asynchronous initialization
            .build()
        // With asyncInit enabled, setup may still be running after this returns, and no completion
        // callback is passed.
        TTAdSdk.init(app, config, null)
    }

    fun splashAd(): AdSlot {
        return AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_CODE_ID")
            .setExpressViewAcceptedSize(DevicesUtil.getScreenWidthDp(), DevicesUtil.getScreenHeightDp())
            .build()
    }

    fun rewardAd(): AdSlot {
        return AdSlot.Builder()
            .setCodeId("YOUR_REWARD_CODE_ID")
            .setRewardName("奖励视频") // The name of the reward item
            .setRewardAmount(10) // The amount of the reward item
            .setExpressViewAcceptedSize(500f, 500f)
            .setUserID(MMKVUtil.decodeString(MMKVConstant.userId))
            .setMediaExtra("media_extra") // Media extended information
            .setOrientation(TTAdConstant.VERTICAL) // Constants: 1 Vertical screen video 2 Horizontal screen video
            .build()
    }

    fun fullScreenAd(): AdSlot {
        /** Slot ID, accepted size of the ad view in dp and the direction of the played video */
        return AdSlot.Builder()
            .setCodeId("YOUR_FULLSCREEN_CODE_ID")
            .setExpressViewAcceptedSize(500f, 500f).setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
    }
}

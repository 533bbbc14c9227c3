/*
 * Startup screen that gates entry on the yinsi flag and then either shows a splash ad or opens
 * MainActivity. Without the flag it shows ProtocalDF, and agreeing there stores the flag,
 * initialises the SDKs and requests ad settings from MainVM. The adsResult observer caches the ad
 * flag and branches on it. A cached true flag skips the request and loads the ad directly. The ad
 * path draws its own countdown label, and every exit goes through toMain.
 */
package com.jalrinor.huanfu

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.cytetor.lib.common.ProtocalDF
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.util.ColorUtil
import com.cytetor.lib.util.DevicesUtil
import com.cytetor.lib.util.ResourcesUtils
import com.jalrinor.huanfu.databinding.ActivitySplashBinding
import com.jalrinor.huanfu.manage.TTAdHolder
import com.jalrinor.huanfu.ui.MainActivity
import com.jalrinor.huanfu.ui.WebViewActivity
import com.jalrinor.huanfu.vm.MainVM
import com.wy.chengyu.manage.AppManage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseViewModelActivity<ActivitySplashBinding>(), ProtocalDF.ProtocalCall {
    /**
     * Protocol dialog callbacks open the service terms from a relative page name and the privacy
     * policy from a full URL.
     */
    override fun xieyiCall() {
        WebViewActivity.forward(this,"fuwu.html")
    }

    override fun yinsiCall() {
        WebViewActivity.forward(this, "http://www.privacy-host.example/third/freeskin_private.html")
    }

    /**
     * The flag is written before SDK init so later launches initialise in App.onCreate; the ads()
     * result arrives through the observer registered in initView.
     */
    override fun agree() {
        true.putMMKV(MMKVConstant.yinsi)
        AppManage.initAllSdk(App.myapplication)
        vm.ads()
        protocalDF.dismiss()
    }
    /**
     * Lazy, so one dialog instance is shown and later dismissed by agree.
     */
    val protocalDF by lazy { ProtocalDF(this) }
    override fun initToolbar() {

    }

    val vm by lazy { defaultViewModelProviderFactory.create(MainVM::class.java) }

    override fun initView(savedInstanceState: Bundle?) {
        vm.adsResult.observe(this){
            // Null result stores false; otherwise any nonzero r1 stores true, e.g. r1 = 0 stores
            // false and leads to toMain.
            it?.let { info -> (info.r1 != 0).putMMKV(MMKVConstant.ad) } ?: false.putMMKV(MMKVConstant.ad)
            if(MMKVUtil.decodeBoolean(MMKVConstant.ad)) {
                splashAd()
            } else {
                toMain()
            }
        }
        // A cached true ad flag skips the network request; otherwise the observer above decides
        // once ads() responds.
        if(MMKVUtil.decodeBoolean(MMKVConstant.yinsi)) {
            if (MMKVUtil.decodeBoolean(MMKVConstant.ad)) {
                splashAd()
            } else {
                vm.ads()
            }
        }else{
            protocalDF.show(supportFragmentManager,"protocalDF")
        }
    }



    fun splashAd() {
        if (!MMKVUtil.decodeBoolean(MMKVConstant.ad)) return
        TTAdHolder.manager.createAdNative(this)?.loadSplashAd(TTAdHolder.splashAd(),
            object : TTAdNative.SplashAdListener {
                override fun onError(code: Int, message: String?) {
                    toMain()
                }
                override fun onTimeout() {
                    toMain()
                }
                override fun onSplashAdLoad(ad: TTSplashAd?) {
                    if (ad == null) return
                    vm.addAdLog(21)
                    //获取SplashView
                    val view = ad.splashView
                    // Shared with the countdown click listener: starts at 1, so the first tap
                    // raises it to 2 and the second tap navigates.
                    var adClick=1
                    mBinding.splashContainer.removeAllViews()
                    mBinding.splashContainer.addView(view)
                    // The SDK countdown is turned off and replaced by the label built below, while
                    // onAdTimeOver still exits to MainActivity.
                    ad.setNotAllowSdkCountdown()
                    ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                        override fun onAdClicked(p0: View?, p1: Int) {
                        }
                        override fun onAdShow(p0: View?, p1: Int) {
                        }
                        override fun onAdSkip() {
                        }
                        override fun onAdTimeOver() {
                            toMain()
                        }
                    })

                    // Kept in job so a skip tap can cancel it; lifecycleScope also cancels it when
                    // the activity is destroyed.
                    job = lifecycleScope.launch() {
                        delay(2000)
                        val view=TextView(this@SplashActivity)
                        view.text="3s"
                        view.setTextColor(ColorUtil.parseColor("#ffffff"))
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        view.background=ResourcesUtils.getDrawable(R.drawable.bg_accent_ad)
                        view.setPadding(DevicesUtil.dpToPx(12f).toInt(),DevicesUtil.dpToPx(4f).toInt(),DevicesUtil.dpToPx(12f).toInt(),DevicesUtil.dpToPx(4f).toInt())
                        val params=FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT)
                        params.gravity= Gravity.RIGHT
                        params.topMargin=DevicesUtil.dpToPx(34f).toInt()
                        params.rightMargin=DevicesUtil.dpToPx(10f).toInt()
                        mBinding.splashContainer.addView(view,params)

                        // The first tap on the countdown is swallowed; later taps skip to the main screen
                        view.setOnClickListener {
                            if(adClick<=1){
                                adClick++
                            }else{
                                toMain()
                                // Cancelling stops the loop so it does not call toMain again at
                                // its end.
                                job?.cancel()
                            }
                        }
                        // Timing: label shows 3s at 2 s, then 3s, 2s, 1s, 0s one second apart; at
                        // i = 3, about 6 s after load, it calls toMain.
                        for (i in 0 until 4) {
                            delay(1000)
                            view.text="${3-i}s"
                            if(i==4-1){
                                toMain()
                            }

                        }
                    }
                }
            })
    }

    /**
     * Finishing removes the splash from the back stack so Back does not return here.
     */
    fun toMain(){
        startActivity(Intent(this@SplashActivity,MainActivity::class.java))
        finish()
    }
    var job:Job?=null

    override fun setBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    var mFirst=false

}

/*
 * Hosts the main screen: a bottom navigation bar whose taps, scheme intents and bus events switch
 * tab fragments through MainPresenter, plus rewarded and full-screen video ads. At creation it
 * restores saved tabs or opens tab 0, may show the newcomer dialog, and subscribes to the login,
 * tab, reward and full-screen events on LiveEventBus. It also loads user info and an extra entry
 * icon when the stored flags allow. Rewarded ads credit gold to both GuessVM and the MMKV gold key
 * once the SDK verifies the reward, then post a localData event. A back key press needs a second
 * press within two seconds to finish.
 */
package com.jalrinor.huanfu.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.DevicesUtil
import com.cytetor.lib.util.LogUtil
import com.cytetor.lib.util.ToastUtil
import com.cytetor.lib.view.BottomNavLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrinor.huanfu.databinding.ActivityMainBinding
import com.jalrinor.huanfu.df.NewerRewardDF
import com.jalrinor.huanfu.manage.TTAdHolder
import com.jalrinor.huanfu.present.MainPresenter
import com.jalrinor.huanfu.vm.GuessVM
import com.jalrinor.huanfu.vm.MainVM
import kotlin.random.Random

class MainActivity : BaseViewModelActivity<ActivityMainBinding>(),
    BottomNavLayout.BottomTabClick, MainPresenter.SchemeTabCall {

    /**
     * Both view models are built lazily on first access, straight from the default factory. vm
     * handles user info, ad logging and the icon link, and guessVM receives reward counts through
     * countAdd.
     */
    val vm: MainVM by lazy { defaultViewModelProviderFactory.create(MainVM::class.java) }
    val guessVM: GuessVM by lazy { defaultViewModelProviderFactory.create(GuessVM::class.java) }
    val df by lazy { NewerRewardDF() }

    val mainPresent: MainPresenter by lazy { MainPresenter(this) }

    override fun setBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * With a saved bundle the presenter rebuilds tab state from it; only a fresh start opens tab
     * 0.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            mainPresent.restoreFragment(savedInstanceState, supportFragmentManager)
        } else {
            mainPresent.setTabFragment(0, supportFragmentManager)
        }
        mBinding.navView.setBottomClickListener(this)
        // The newcomer reward dialog is shown only while the login flag is unset; after recreation
        // the FragmentManager has brought it back already.
        if(!MMKVUtil.decodeBoolean(MMKVConstant.login) && savedInstanceState == null){
            df.show(supportFragmentManager,"newerRewardDF")
        }
        // User info is loaded again on every login event, as well as at startup when the user is
        // already logged in. The bus observers end with this activity, so a recreated one doesn't
        // leave its predecessor loading ads and paying rewards a second time.
        LiveEventBus.get<Boolean>(LiveEventConstant.login).observe(this){
            LogUtil.i("fsadfasfasdf","login")
            vm.userInfo()
        }
        // The index from the bus both swaps the fragment and moves the nav bar highlight, so code
        // elsewhere can jump to a tab; for example, posting 2 opens the third tab.
        LiveEventBus.get<Int>(LiveEventConstant.maintab).observe(this) {
            mainPresent.setTabFragment(it,supportFragmentManager)
            mBinding.navView.itemClick(it)
        }
        // Each posted Int is an ad id, passed unchanged to the reward or full-screen flow, where
        // it selects the payout and is what addAdLog records.
        LiveEventBus.get<Int>(LiveEventConstant.reward).observe(this) {
            rewardAd(it)
        }
        LiveEventBus.get<Int>(LiveEventConstant.fullscreen).observe(this) {
            showFullScreenAd(it)
        }


        if (MMKVUtil.decodeBoolean(MMKVConstant.login)) {
            vm.userInfo()
        }
        // The icon and its request exist only while the ad flag is set. A null value leaves ivChou
        // as it is, so a later null does not hide it again.
        if (MMKVUtil.decodeBoolean(MMKVConstant.ad)) {
            vm.activity.observe(this) {
                it?.let { str ->
                    mBinding.ivChou.visibility = View.VISIBLE
                    // Each non-null emission replaces the click listener, so a click always opens
                    // the newest string.
                    mBinding.ivChou.setOnClickListener {
                        WebViewActivity.forward(this@MainActivity, str)
                    }
                }
            }
            // lu1 runs only after the observer above is attached, inside the same flag check.
            vm.lu1()
        }
    }

    override fun initToolbar() {
        StatusBarUtil.setSinkStatusBar(this, false)
    }

    /**
     * An intent reaching this running instance goes to the presenter with the fragment manager, so
     * a scheme can switch tabs without recreating the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mainPresent.responseScheme(intent, supportFragmentManager)
    }

    /**
     * Always returns true after switching the fragment and checking the tab.
     */
    override fun bottomItemClick(index: Int): Boolean {
        mainPresent.setTabFragment(index, supportFragmentManager)
        mBinding.navView.tabCheck(index)
        return true
    }


    /**
     * Only moves the nav bar's checked state; no fragment changes here.
     */
    override fun schemeTabCall(index: Int) {
        mBinding.navView.tabCheck(index)
    }


    /**
     * Gives the view 8 dp of padding on the left and right, the status bar height on top and none
     * at the bottom, so its content starts below the status bar.
     */
    fun statusPadding(view: View) {
        view.setPadding(
            DevicesUtil.dpToPx(8f).toInt(),
            StatusBarUtil.getStatusBarHeight(this),
            DevicesUtil.dpToPx(8f).toInt(),
            0
        )
    }

    /**
     * Loads and shows a rewarded video for the given ad id, and returns at once when the ad flag
     * is off. Load errors are ignored, so a failed load pays nothing and posts nothing.
     */
    fun rewardAd(id: Int) {
        if (!MMKVUtil.decodeBoolean(MMKVConstant.ad)) return
        // If createAdNative yields null, the safe call skips the whole load.
        TTAdHolder.manager.createAdNative(this)?.loadRewardVideoAd(
            TTAdHolder.rewardAd(),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    ad?.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onAdClose() {
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onVideoError() {
                        }

                        override fun onSkippedVideo() {
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?,
                            code: Int,
                            msg: String?
                        ) {
                            // Only a verified reward logs the ad and pays out. An id other than
                            // 22, 26 or 27 still logs the ad and posts localData, but adds no
                            // gold.
                            if (rewardVerify) {
                                vm.addAdLog(id)
                                when (id) {
                                    // Pays a flat 100: both the GuessVM count and the stored gold
                                    // rise by 100, so stored gold of 250 becomes 350.
                                    22 -> {
                                        guessVM.countAdd(100, 0, 0)
                                        putMMKV(
                                            MMKVUtil.decodeInt(MMKVConstant.gold) + 100,
                                            MMKVConstant.gold
                                        )
                                    }
                                    26 -> {
                                        // nextInt excludes its upper bound, so rint is 3 to 5 and
                                        // the payout is 300, 400 or 500. The same value goes to
                                        // both places, so they agree.
                                        val rint = Random.nextInt(3, 6)
                                        guessVM.countAdd(rint * 100, 0, 0)
                                        putMMKV(
                                            MMKVUtil.decodeInt(MMKVConstant.gold) + rint * 100,
                                            MMKVConstant.gold
                                        )
                                    }
                                    27 -> {
                                        // Here rint is 3 to 7, so the payout is 300 to 700 in
                                        // steps of 100.
                                        val rint = Random.nextInt(3, 8)
                                        guessVM.countAdd(rint * 100, 0, 0)
                                        putMMKV(
                                            MMKVUtil.decodeInt(MMKVConstant.gold) + rint * 100,
                                            MMKVConstant.gold
                                        )
                                    }

                                }
                                // Posted after the MMKV write, so observers that read the stored
                                // gold see the new total.
                                LiveEventBus.get<Boolean>(LiveEventConstant.localData).post(true)
                            }
                        }
                    })
                    // The listener is attached before showing, so no interaction callback is
                    // missed.
                    ad?.showRewardVideoAd(this@MainActivity)
                }

                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
                }

            })
    }

    /**
     * Uses the same flag gate as rewardAd but pays no reward.
     */
    private fun showFullScreenAd(id: Int) {
        if (!MMKVUtil.decodeBoolean(MMKVConstant.ad)) return
        TTAdHolder.manager.createAdNative(this)?.loadFullScreenVideoAd(
            TTAdHolder.fullScreenAd(),
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                }

                override fun onFullScreenVideoCached() {
                }

                override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    // The ad is logged as soon as it loads, even if it is then closed or skipped.
                    vm.addAdLog(id)
                    ad?.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {
                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onAdClose() {
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onSkippedVideo() {
                        }

                    })
                    ad?.showFullScreenVideoAd(this@MainActivity)
                }

            })
    }

    /**
     * Finishes with no confirmation whenever back dispatch reaches it; the two-press guard exists
     * only in onKeyDown.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Holds the time of the last back press that showed the toast. At 0 the first press always
     * falls outside the window.
     */
    private var mExitTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 10000 ms stores that time; a press at 11500 ms is within
            // 2000 ms and finishes; a press at 12500 ms would instead restart the window and show
            // the toast again.
            if (System.currentTimeMillis() - mExitTime <= 2000) {
                finish()
            } else {
                mExitTime = System.currentTimeMillis()
                // The toast asks the user to press again to exit.
                ToastUtil.showToast("再按一次退出程序")
            }
            // The back key is always consumed here, whether it finishes or shows the toast; other
            // keys go to super.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}

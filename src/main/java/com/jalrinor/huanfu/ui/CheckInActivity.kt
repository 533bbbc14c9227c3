/*
 * Shows a seven-day check-in streak and a grade upgrade screen, driven by IdiomVM LiveData. On
 * start it registers the check-in observer and then requests the log; the observer stores the
 * count and last day, zeroes a lapsed streak, and repaints the seven day views. Tapping check-in
 * sends today's date with the current count. A global checkin event plays a reward ad and posts
 * login. Tapping upgrade checks the stored gold against the grade before asking IdiomVM to
 * upgrade.
 */
package com.jalrinor.huanfu.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.ClickUtil
import com.cytetor.lib.util.ColorUtil
import com.cytetor.lib.util.ResourcesUtils
import com.cytetor.lib.util.ToastUtil
import com.cytetor.lib.view.TextImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrinor.huanfu.R
import com.jalrinor.huanfu.databinding.ActivitySignInBinding
import com.jalrinor.huanfu.manage.TTAdHolder
import com.jalrinor.huanfu.util.AcademyStore
import com.jalrinor.huanfu.vm.IdiomVM
import com.jalrinor.huanfu.vm.MainVM
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CheckInActivity : BaseViewModelActivity<ActivitySignInBinding>() {

    companion object {
        fun startForward(mCon: Context) {
            mCon.startActivity(Intent(mCon, CheckInActivity::class.java))
        }
    }

    /**
     * Both view models come straight from the default factory's create rather than a
     * ViewModelProvider lookup, so each lazy property builds its own instance on first use.
     */
    val vm by lazy { defaultViewModelProviderFactory.create(IdiomVM::class.java) }

    val mainVM by lazy { defaultViewModelProviderFactory.create(MainVM::class.java) }

    /**
     * Streak length that checkView paints. It stays 0 until the check-in log arrives and is set
     * back to 0 when the streak has lapsed.
     */
    var mCount = 0
    /**
     * Date of the last check-in as a yyyy-MM-dd string taken from the log, and parsed again below.
     */
    var mDay: String = ""

    /**
     * Day views in display order; the view at index i is marked done when i < mCount.
     */
    val tvs by lazy { arrayListOf<TextImageView>(mBinding.tv1, mBinding.tv2, mBinding.tv3, mBinding.tv4, mBinding.tv5, mBinding.tv6, mBinding.tv7) }

    override fun initToolbar() {
        StatusBarUtil.setSinkStatusBar(this, true)
        setSupportActionBar(mBinding.toolbar.toolbar)
        mBinding.toolbar.tvTitle.text = "签到抽奖"
    }

    override fun setBinding() = ActivitySignInBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        vm.checkin.observe(this) {
            hideLoading()
            it?.let {
                mCount = it.count
                mDay = it.day
            }
            // 签到间隔大于1天清空
            try {
                val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date = Calendar.getInstance()
                date.time = dateFormat.parse(mDay)
                // From the second midnight after the last check-in (across a new year too):
                // last on the 100th resets the streak on the 102nd, while the 101st keeps it.
                date.add(Calendar.DAY_OF_YEAR, 2)
                // Only the lapsed case changes mCount. A last date of today, yesterday or in the
                // future keeps the received count.
                if (!date.after(Calendar.getInstance())) {
                    mCount = 0
                }
            } catch (e: Exception) {

            }

            checkView()
        }

        // The request is made after the observer is registered, so its result is picked up by that
        // observer.
        vm.checkinLog()

        mBinding.tvCheckin.setOnClickListener {
            if (!ClickUtil.canClick()) return@setOnClickListener
            // Today's date in the same yyyy-MM-dd form that mDay is parsed with. The current
            // mCount is sent along with it.
            val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date: Date = Date(System.currentTimeMillis())
            val format = dateFormat.format(date)
            showLoading()
            vm.checkinInsertLog(format, mCount)
        }

        vm.update.observe(this) {
            if (it != null) {
                ToastUtil.showToast("恭喜您，升级成功！")
                // 更新个人信息
                mainVM.userInfo()
                finish()
            }
        }

        // 文案更新
        val now = AcademyStore.getAcademyName(MMKVUtil.decodeInt(MMKVConstant.grade))
        // Both labels come from the stored grade. For grade 3, the current name is looked up for 3
        // and the next for 4.
        val next = AcademyStore.getAcademyName(MMKVUtil.decodeInt(MMKVConstant.grade) + 1)
        mBinding.tvNow.text = now
        mBinding.tvNext.text = next

        mBinding.tvUpdate.setOnClickListener {
            if (!ClickUtil.canClick()) return@setOnClickListener
            // 积分是否达到 等级 × 10w
            if (MMKVUtil.decodeInt(MMKVConstant.gold) < MMKVUtil.decodeInt(MMKVConstant.grade) * 100000) {
                ToastUtil.showToast("当前积分不足，请去答题获取积分")
                return@setOnClickListener
            }
            showLoading()
            vm.update()
        }

        // Tied to this activity's lifecycle, so a screen left earlier shows no second ad. Every
        // checkin event shows a reward ad and then posts login = true.
        LiveEventBus.get<Any>(LiveEventConstant.checkin).observe(this) {
            rewardAd()
            LiveEventBus.get<Any>(LiveEventConstant.login).post(true)
        }

        // 温馨提示
        mBinding.llWarn.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("升级存在一定概率性，原则上越高等级升级概率相对越低；每次成功综合概率0.3-0.9")
                .setPositiveButton("确定") { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Repaints all seven views from mCount. With mCount 3, tv1 to tv3 get the done icon and accent
     * colour, and tv4 to tv7 are cleared. Any count of 7 or more marks all of them.
     */
    private fun checkView() {
        tvs.forEachIndexed { index, item ->
            if (index < mCount) {
                item.setTopDrawable(ResourcesUtils.getDrawable(R.drawable.ic_done))
                item.setTextColor(ColorUtil.parseColor("#D94B28"))
            } else {
                item.setTopDrawable(null)
                item.setTextColor(ColorUtil.parseColor("#361F1F1F"))
            }
        }
    }

    /**
     * Returns without loading anything when the stored ad flag is false.
     */
    fun rewardAd() {
        if (!MMKVUtil.decodeBoolean(MMKVConstant.ad)) return
        // If createAdNative returns null, the safe call skips loading and no ad shows.
        TTAdHolder.manager.createAdNative(this)?.loadRewardVideoAd(TTAdHolder.rewardAd(),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {

                }

                override fun onRewardVideoCached() {

                }

                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                    // The interaction listener is attached before showRewardVideoAd is called, so
                    // the reward callback reaches this object.
                    ttRewardVideoAd?.setRewardAdInteractionListener(object :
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

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?,
                            code: Int,
                            msg: String?,
                        ) {
                            // Only a verified reward is logged. A skip, close or video error adds
                            // no record.
                            if (rewardVerify) {
                                // 验证成功添加广告记录
                                mainVM.addAdLog(23)
                            }
                        }

                        override fun onSkippedVideo() {

                        }
                    })
                    ttRewardVideoAd?.showRewardVideoAd(this@CheckInActivity)
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                }

            })
    }
}

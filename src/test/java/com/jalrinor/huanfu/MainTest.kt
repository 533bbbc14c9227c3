/*
 * Tests the main screen. It covers tab switching by tap, by bus event and by deep link, and the
 * tab kept across recreation; the back-twice exit; the newcomer reward's login; the profile and
 * its links; the lucky-draw icon; and the gold each ad event pays. openMain takes a fresh user
 * through the splash into a MainActivity controller. settle lets posted work that waits behind a
 * layout pass run. tabOf and assertTab read the fragments tagged main_tab_0 to main_tab_3 and the
 * highlighted nav item.
 */
package com.jalrinor.huanfu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.cytetor.lib.common.ProtocalDF
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.jalrinor.huanfu.df.NewerRewardDF
import com.jalrinor.huanfu.ui.AboutUsActivity
import com.jalrinor.huanfu.ui.ActiveFragment
import com.jalrinor.huanfu.ui.FeedBackActivity
import com.jalrinor.huanfu.ui.JifenFragment
import com.jalrinor.huanfu.ui.MainActivity
import com.jalrinor.huanfu.ui.PifuFragment
import com.jalrinor.huanfu.ui.ProfileFragment
import com.jalrinor.huanfu.ui.WebViewActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** A new user's way in: consent, then (ads on) the splash ad skipped by two taps, then main. */
internal fun AppTest.openMain(ads: Boolean = true): ActivityController<MainActivity> {
    AppTest.server.setAdsOn(ads)
    val splash = start(SplashActivity::class.java)
    tap((splash.supportFragmentManager.findFragmentByTag("protocalDF") as ProtocalDF).binding.tvAgree)
    if (ads) {
        // A second child in the container means the ad view has been added; without ads, the
        // splash finishes by itself.
        waitUntil { splash.mBinding.splashContainer.childCount == 2 }
        splash.mBinding.splashContainer.getChildAt(1).run { performClick(); performClick() }
    } else {
        waitUntil { splash.isFinishing }
    }
    // Main is built from the intent the splash started, so it gets whatever the splash put in that
    // intent.
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
}

/**
 * Runs the clock past the next frame: a tap that changes a view asks for a layout, and until that
 * frame the layout barrier holds back every message the tap posted (such as a fragment commit).
 */
internal fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

internal fun tabOf(main: MainActivity, index: Int) = main.supportFragmentManager.findFragmentByTag("main_tab_$index")

/** The one fragment shown in fl_content is tab [index]'s, and only its tab is highlighted. */
internal fun assertTab(main: MainActivity, index: Int) {
    // Fragment classes in tab order, matching nav indices 0 to 3.
    val types = listOf(PifuFragment::class.java, JifenFragment::class.java, ActiveFragment::class.java, ProfileFragment::class.java)
    // Hidden tab fragments stay added to fl_content, so only the one that is not hidden counts as
    // shown.
    val shown = main.supportFragmentManager.fragments.filter { it.id == R.id.fl_content && !it.isHidden }
    assertEquals(listOf(types[index]), shown.map { it.javaClass })
    assertEquals(listOf(index), (0..3).filter { main.mBinding.navView.arr[it].isActivated })
}

class MainTest : AppTest() {

    @Test
    fun tabsTheTabEventAndALinkSwitchTheShownTabWhichSurvivesRecreation() {
        val controller = openMain(ads = false)
        val main = controller.get()
        assertTab(main, 0)
        for (i in listOf(1, 2, 3, 0)) {
            tap(main.mBinding.navView.arr[i])
            settle()
            assertTab(main, i)
        }
        // Visited tabs are kept and hidden rather than replaced, so all four fragments are now in
        // fl_content.
        assertEquals(4, main.supportFragmentManager.fragments.count { it.id == R.id.fl_content })
        LiveEventBus.get<Int>(LiveEventConstant.maintab).post(2)
        settle()
        assertTab(main, 2)
        // newIntent hands the deep link to the running activity, and its tab query picks tab 3.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("huanfu://main?tab=3")))
        settle()
        assertTab(main, 3)
        // As ActivityController.recreate() would (its window-focus step needs a frame that the
        // paused Choreographer only gives as the clock moves): save, destroy, create from the state.
        val state = Bundle()
        // The old fragments are kept so the test can later check that the bus no longer updates
        // their views.
        val old = (0..3).map { tabOf(main, it) }
        controller.pause().stop().saveInstanceState(state).destroy()
        // setup(state) restores the saved Bundle, so the recreated activity comes back on tab 3.
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(state).get()
        settle()
        assertTab(again, 3)
        // One newcomer dialog, and a reward pays once: the destroyed activity no longer listens.
        assertEquals(1, again.supportFragmentManager.fragments.count { it is NewerRewardDF })
        putMMKV(true, MMKVConstant.ad)
        LiveEventBus.get<Int>(LiveEventConstant.reward).post(22)
        waitUntil { MMKVUtil.decodeInt(MMKVConstant.gold) > 0 }
        // This extra frame gives any second payment time to land before the test checks for
        // exactly 100.
        settle()
        assertEquals(100, MMKVUtil.decodeInt(MMKVConstant.gold))
        // The bus reaches the new tabs' labels, and no longer the destroyed tabs' views.
        putMMKV(5, MMKVConstant.active)
        LiveEventBus.get<Any>(LiveEventConstant.localData).post(true)
        settle()
        fun labels(tabs: List<Any?>) = listOf((tabs[1] as JifenFragment).mBinding.tvGold,
            (tabs[2] as ActiveFragment).mBinding.tvActive, (tabs[3] as ProfileFragment).mBinding.tvHuoyue).map { it.text.toString() }
        assertEquals(listOf("金币：100", "活跃值：5", "5"), labels((0..3).map { tabOf(again, it) }))
        // The destroyed tabs' labels keep their initial zeros.
        assertEquals(listOf("金币：0", "活跃值：0", "0"), labels(old))
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        val main = openMain(ads = false).get()
        fun back() = main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        back()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // The second press follows at once, well inside the two-second window.
        back()
        assertTrue(main.isFinishing)
    }

    @Test
    fun newcomerRewardLogsInAndTheUserInfoRefreshesTheProfile() {
        // Stored values that the backend's new user later overwrites; parentId is the exception
        // and survives the login.
        putMMKV(999, MMKVConstant.gold)
        putMMKV(9, MMKVConstant.active)
        putMMKV(5, MMKVConstant.grade)
        putMMKV("7", MMKVConstant.parentId)
        val main = openMain(ads = false).get()
        tap(main.mBinding.navView.arr[3])
        settle()
        val profile = (tabOf(main, 3) as ProfileFragment).mBinding
        // Grade 5 is shown as 钻石, grade 1 as 青铜 further down, and grade 3 as 黄金 in the profile
        // test.
        assertEquals(listOf("999", "9", "钻石"), listOf(profile.tvJinbi, profile.tvHuoyue, profile.tvDuanwei).map { it.text })
        val df = main.supportFragmentManager.findFragmentByTag("newerRewardDF") as NewerRewardDF
        // Umeng's getUMIDString answers null under Robolectric, so no id is stored or found.
        tap(df.binding.tvBtn)
        // Without a device id, the login is refused before any request is sent, and the login flag
        // stays false.
        assertEquals("设备信息获取失败，请稍后再试！", ShadowToast.getTextOfLatestToast())
        assertFalse(MMKVUtil.decodeBoolean(MMKVConstant.login))
        // Once a device id is stored, the second tap can log in.
        putMMKV("device-1", MMKVConstant.deviceId)
        tap(df.binding.tvBtn)
        // A new user on the backend: 0 gold, grade 1 (青铜), no activity, no parent.
        waitUntil { profile.tvDuanwei.text == "青铜" }
        assertEquals(listOf("0", "0"), listOf(profile.tvJinbi, profile.tvHuoyue).map { it.text })
        // The backend's values replace the stored gold, grade and activity.
        assertEquals(listOf(0, 1, 0), listOf(MMKVConstant.gold, MMKVConstant.grade, MMKVConstant.active).map { MMKVUtil.decodeInt(it) })
        assertEquals("7", MMKVUtil.decodeString(MMKVConstant.parentId))
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.login))
        assertTrue(MMKVUtil.decodeString(MMKVConstant.userId).isNotEmpty())
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        settle()
        // The dialog is gone once the frame after the reward has run.
        assertNull(main.supportFragmentManager.findFragmentByTag("newerRewardDF"))
    }

    @Test
    fun profileShowsTheStoredUserAndItsLinksOpenTheirPages() {
        // The profile shows these stored values as they are.
        putMMKV("10042", MMKVConstant.userId)
        putMMKV(2300, MMKVConstant.gold)
        putMMKV(40, MMKVConstant.active)
        putMMKV(3, MMKVConstant.grade)
        val main = openMain(ads = false).get()
        tap(main.mBinding.navView.arr[3])
        settle()
        val profile = (tabOf(main, 3) as ProfileFragment).mBinding
        assertEquals(listOf("ID：10042", "2300", "40", "黄金"),
            listOf(profile.tvUserId, profile.tvJinbi, profile.tvHuoyue, profile.tvDuanwei).map { it.text })
        // Each link is tapped in turn, and the started activity's class and url extra are
        // collected.
        val pages = listOf(profile.tvYinsi, profile.tvService, profile.tvFeed, profile.tvAboutus).map {
            tap(it)
            shadowOf(main).nextStartedActivity.run { component!!.className to getStringExtra("url") }
        }
        // The privacy page carries a full address and the service page a bare file name. Feedback
        // and about open their own activities with no url.
        assertEquals(listOf(WebViewActivity::class.java.name to "http://www.appsite.example/third/freeskin_private.html",
            WebViewActivity::class.java.name to "fuwu.html", FeedBackActivity::class.java.name to null,
            AboutUsActivity::class.java.name to null), pages)
    }

    @Test
    fun luckyDrawIconOpensTheDrawPage() {
        val main = openMain().get()
        // The icon is waited for because it is not visible when the main screen first opens.
        waitUntil { main.mBinding.ivChou.visibility == View.VISIBLE }
        tap(main.mBinding.ivChou)
        assertEquals(server.baseUrl() + "lucky.html", next(main, WebViewActivity::class.java).mUrl)
    }

    @Test
    fun rewardAdsAddGoldAndLogFullScreenAdsLogOnly() {
        val main = openMain().get()
        waitUntil { main.mBinding.ivChou.visibility == View.VISIBLE }
        val log0 = served("chengyu/guess/aad")
        val count0 = served("chengyu/guess/c")
        // Posts one ad event and waits until the log and count totals, measured from the test's
        // start, reach the given numbers. It then returns the gold gained.
        fun ad(event: String, id: Int, logs: Int, counts: Int): Int {
            val gold = MMKVUtil.decodeInt(MMKVConstant.gold)
            LiveEventBus.get<Int>(event).post(id)
            waitUntil { served("chengyu/guess/aad") == log0 + logs && served("chengyu/guess/c") == count0 + counts }
            return MMKVUtil.decodeInt(MMKVConstant.gold) - gold
        }
        // Reward 22 pays a fixed 100 gold. Reward 26 pays 300 to 500 and reward 27 pays 300 to
        // 700, in steps of 100. Each one is both logged and counted.
        assertEquals(100, ad(LiveEventConstant.reward, 22, 1, 1))
        assertTrue(ad(LiveEventConstant.reward, 26, 2, 2) in listOf(300, 400, 500))
        assertTrue(ad(LiveEventConstant.reward, 27, 3, 3) in listOf(300, 400, 500, 600, 700))
        // Reward 23 and fullscreen 24 are logged but add no gold and no count.
        assertEquals(0, ad(LiveEventConstant.reward, 23, 4, 3))
        assertEquals(0, ad(LiveEventConstant.fullscreen, 24, 5, 3))
        putMMKV(false, MMKVConstant.ad)
        // With the ad flag off, a reward event does nothing: no gold, no log and no count.
        assertEquals(0, ad(LiveEventConstant.reward, 22, 5, 3))
    }
}

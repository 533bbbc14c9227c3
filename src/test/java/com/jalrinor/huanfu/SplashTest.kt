/*
 * Tests of the splash screen's consent dialog, ProtocalDF. It cannot be cancelled, and agreeing
 * stores yinsi as true. Then, depending on the ads switch served by the test server, the screen
 * either adds a splash ad and a countdown or goes straight to MainActivity. The splash container
 * holds one child without an ad and two with one, the countdown being the second.
 */
package com.jalrinor.huanfu

import android.widget.TextView
import com.cytetor.lib.common.ProtocalDF
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.jalrinor.huanfu.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SplashTest : AppTest() {

    private fun consent(splash: SplashActivity) =
        splash.supportFragmentManager.findFragmentByTag("protocalDF") as ProtocalDF

    @Test
    fun firstStartAsksForConsentBeforeTheSdks() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = start(SplashActivity::class.java)
        assertTrue(consent(splash).isCancelable.not())
        // Nothing is stored as agreed until the user taps agree.
        assertFalse(MMKVUtil.decodeBoolean(MMKVConstant.yinsi))
    }

    @Test
    fun agreeWithAdsShowsTheSplashAdAndItsCountdownThenMain() {
        val splash = start(SplashActivity::class.java)
        tap(consent(splash).binding.tvAgree)
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.yinsi))
        // Two children mean the ad view and its countdown were both added.
        waitUntil { splash.mBinding.splashContainer.childCount == 2 }
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.ad))
        val countdown = splash.mBinding.splashContainer.getChildAt(1) as TextView
        // The countdown counts down in seconds. At "1s" the splash is still open, and it finishes
        // once the text reads "0s".
        waitUntil { countdown.text == "1s" }
        assertTrue(!splash.isFinishing)
        waitUntil { splash.isFinishing }
        assertEquals("0s", countdown.text)
        next(splash, MainActivity::class.java)
    }

    @Test
    fun secondTapOnTheCountdownGoesToMainAtOnce() {
        val splash = start(SplashActivity::class.java)
        tap(consent(splash).binding.tvAgree)
        waitUntil { splash.mBinding.splashContainer.childCount == 2 }
        val countdown = splash.mBinding.splashContainer.getChildAt(1)
        // The first tap on the countdown does not leave; only the second finishes the splash at
        // once.
        countdown.performClick()
        assertFalse(splash.isFinishing)
        countdown.performClick()
        assertTrue(splash.isFinishing)
        next(splash, MainActivity::class.java)
    }

    @Test
    fun agreeWithAdsOffGoesStraightToMain() {
        // The switch is set before the activity starts, so the agree path sees ads off and the
        // container keeps its single child.
        server.setAdsOn(false)
        val splash = start(SplashActivity::class.java)
        tap(consent(splash).binding.tvAgree)
        waitUntil { splash.isFinishing }
        assertFalse(MMKVUtil.decodeBoolean(MMKVConstant.ad))
        assertEquals(1, splash.mBinding.splashContainer.childCount)
        next(splash, MainActivity::class.java)
    }

    @Test
    fun cancelClosesTheAppAndTheLinksOpenTheirPages() {
        val splash = start(SplashActivity::class.java)
        val df = consent(splash)
        val text = df.binding.tvProtocalTitle.text as android.text.Spanned
        val links = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
        assertEquals(2, links.size)
        // The first link opens the asset page by file name, the second a full http address.
        links[0].onClick(df.binding.tvProtocalTitle)
        assertEquals("fuwu.html", shadowOf(splash).nextStartedActivity.getStringExtra("url"))
        links[1].onClick(df.binding.tvProtocalTitle)
        assertTrue(shadowOf(splash).nextStartedActivity.getStringExtra("url")!!.startsWith("http"))
        tap(df.binding.tvCancel)
        assertTrue(splash.isFinishing)
    }
}

/*
 * Robolectric tests that drive the real screens through helpers inherited from AppTest. Each test
 * starts an activity or opens a tab, taps views and moves the main looper on. It then checks
 * toasts, MMKV values, view state and what the test backend recorded. Time passes only when clock,
 * frames or the waits idle the looper, so tilts, delays and bridge callbacks are moved forward on
 * purpose. Stored values are seeded with putMMKV before a screen opens, so the screen finds them
 * when it is created.
 */
package com.jalrinor.huanfu

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.KeyEvent
import android.widget.ImageView
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.jalrinor.huanfu.ui.AboutUsActivity
import com.jalrinor.huanfu.ui.ActiveFragment
import com.jalrinor.huanfu.ui.FeedBackActivity
import com.jalrinor.huanfu.ui.MainActivity
import com.jalrinor.huanfu.ui.ProfileFragment
import com.jalrinor.huanfu.ui.WebViewActivity
import java.time.Duration
import java.util.Calendar
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

class ScreensTest : AppTest() {

    /**
     * Runs every main-looper task that falls due within the span in a single move. Per the frames
     * note, that draws one frame, so it suits timed gaps but not motion.
     */
    private fun clock(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Moves the clock a frame at a time (the paused Choreographer draws one frame a move). */
    private fun frames(seconds: Int) = repeat(seconds * 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)) }

    @Test
    fun starsRollWithTheTiltAndAClaimGreysTenMore() {
        val main = loggedInMain()
        val sensors = main.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        // The seed is a day other than today: the next day of the year, or 1 after day 365 (day
        // 100 gives 101, day 365 gives 1). Opening the tab must therefore see a new day, reset the
        // claimed count from 40 to 0 and store today, as the next assert checks.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        putMMKV(today % 365 + 1, MMKVConstant.huoyueData)
        putMMKV(40, MMKVConstant.huoyueLingqu)
        val active = openTab<ActiveFragment>(main, 2)
        assertEquals(listOf(0, today), listOf(MMKVConstant.huoyueLingqu, MMKVConstant.huoyueData).map { MMKVUtil.decodeInt(it) })
        val view = active.mBinding.collapseview
        // Each child of the collapse view is a star: 50 of them, none grey before any claim.
        val stars = (0 until view.childCount).map { view.getChildAt(it) as ImageView }
        // A lambda, so each call counts again which stars' drawables come from star_gray.
        val grey = { stars.count { shadowOf(it.drawable).createdFromResId == R.mipmap.star_gray } }
        assertEquals(listOf(50, 0), listOf(stars.size, grey()))

        // Three seconds of frames let the stars come to rest, so their average x is a steady
        // baseline for the tilt.
        frames(3)
        val settled = stars.map { it.x }.average()
        // The phone tilted to its right-hand side: the stars roll to the left.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(9.8f, 0f, 0f)).setTimestamp(1).build()
        )
        // Three more seconds under 9.8 on the x axis. The average x must fall by more than 20 px,
        // not merely jitter.
        frames(3)
        assertTrue(stars.map { it.x }.average() < settled - 20)

        // Points, gold and the ad-log count are read before the tap so the claim can be checked as
        // differences.
        val points = MMKVUtil.decodeInt(MMKVConstant.active)
        val gold = MMKVUtil.decodeInt(MMKVConstant.gold)
        val ads = served(AD_LOG)
        tap(active.mBinding.ivGet)
        // Since opening reset the count to 0, reaching 10 means exactly this one claim was
        // recorded.
        waitUntil { MMKVUtil.decodeInt(MMKVConstant.huoyueLingqu) == 10 }
        assertEquals("领取活跃值10个", ShadowToast.getTextOfLatestToast())
        assertEquals(points + 10, MMKVUtil.decodeInt(MMKVConstant.active))
        assertEquals("活跃值：${points + 10}", active.mBinding.tvActive.text.toString())
        assertEquals(10, grey())
        // The grey ones must be the first ten children, not any ten.
        assertTrue((0 until 10).all { shadowOf(stars[it].drawable).createdFromResId == R.mipmap.star_gray })
        // The claim also pays 100 gold and serves exactly one ad. These are awaited together
        // because they land after the points.
        waitUntil { MMKVUtil.decodeInt(MMKVConstant.gold) == gold + 100 && served(AD_LOG) == ads + 1 }
    }

    @Test
    fun feedbackNeedsBothFieldsThenIsSentAndCloses() {
        val main = start(MainActivity::class.java)
        tap(openTab<ProfileFragment>(main, 3).mBinding.tvFeed)
        val a = next(main, FeedBackActivity::class.java)
        // Content of only spaces counts as empty. With a filled contact the submit still shows
        // form_empty and the screen stays open.
        a.mBinding.etContent.setText("  ")
        a.mBinding.etContract.setText("QQ 12345")
        tap(a.mBinding.btnSubmit)
        assertEquals(a.getString(R.string.form_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)

        a.mBinding.etContent.setText("皮肤列表加载慢")
        tap(a.mBinding.btnSubmit)
        // The send completes after the tap returns, so the test waits for the screen to finish
        // before reading the toast.
        waitUntil { a.isFinishing }
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast())
        // The backend's last feedback entry holds content, then contact, with the contact kept as
        // typed, inner space included.
        assertEquals(listOf("皮肤列表加载慢", "QQ 12345"), (backend("feedback") as List<Array<*>>).last().toList())
    }

    @Test
    fun aboutShowsTheVersionName() {
        assertEquals("当前版本：2.2.1", start(AboutUsActivity::class.java).mBinding.tvVersion.text.toString())
    }

    @Test
    fun anAssetPageTakesItsTitleAndBackWalksTheHistoryThenCloses() {
        // A bare file name in the url extra is loaded from the app's assets, as the next assert
        // shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", "fuwu.html")
        val a = start(WebViewActivity::class.java, intent)
        val web = shadowOf(a.webView!!)
        assertEquals("file:///android_asset/fuwu.html", web.lastLoadedUrl)
        // The page-finished callback is called by hand. After it, the toolbar title must equal the
        // WebView's title.
        web.webViewClient.onPageFinished(a.webView, web.lastLoadedUrl)
        assertEquals(a.webView!!.title, a.mBinding.toolbar.tvTitle.text.toString())

        web.pushEntryToHistory("file:///android_asset/fuwu.html")
        web.pushEntryToHistory("file:///android_asset/fuwu.html#privacy")
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // With two history entries, the first back goes back one page, is consumed (true) and
        // leaves the screen open. The second back, with nothing to go back to, finishes it.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals("file:///android_asset/fuwu.html", a.webView!!.url)
        assertFalse(a.isFinishing)
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(a.isFinishing)
    }

    @Test
    fun aPageScriptJoinsThroughARewardAdOnceAndOnlyOnItsOwnPage() {
        val main = loggedInMain()
        waitUntil { main.mBinding.ivChou.isShown }
        tap(main.mBinding.ivChou)
        val a = next(main, WebViewActivity::class.java)
        val web = shadowOf(a.webView!!)
        assertEquals(server.baseUrl() + "lucky.html", web.lastLoadedUrl)
        // Page scripts call the bridge on a thread of their own.
        val join = { id: String -> thread { (web.getJavascriptInterface("hebapp") as WebViewActivity).joinClick(id) }.join() }
        // Joining id 7 succeeds; joining 7 again gives a different toast, so each id is joined at
        // most once.
        join("7")
        waitUntil { ShadowToast.getTextOfLatestToast() == "参与成功！" }
        clock(1)
        join("7")
        waitUntil { ShadowToast.getTextOfLatestToast() == "已参与" }

        // Once the history's current entry is a page from another host, a new id gets no toast
        // within four seconds. Joins are handled only on the app's own page.
        web.pushEntryToHistory("http://other.example/lucky.html")
        val toasts = ShadowToast.shownToastCount()
        clock(1)
        join("8")
        clock(3)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }
}

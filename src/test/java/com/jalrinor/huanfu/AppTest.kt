package com.jalrinor.huanfu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cytetor.lib.util.ClickUtil
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free port of
 * 127.0.0.1 and handed to the app through the api.base.url setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: BackendServer by lazy {
            BackendServer.start(0).also { System.setProperty("api.base.url", it.baseUrl()) }
        }
    }

    @Before
    fun resetProcess() {
        server.setAdsOn(true)
        // Frames come only as the clock moves: the newcomer button's pulse (hours of repeats)
        // would otherwise keep the looper drawing frames without end.
        ShadowChoreographer.setPaused(true)
        // The bus outlives each test's application: drop the observers earlier tests left on it.
        val bus = LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }
        (bus.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear()
        // So is ClickUtil's last tap, while the clock starts again: it would drop this test's taps.
        ClickUtil::class.java.getDeclaredField("lastTime").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper (clock included) until [done] holds, while the network answers. */
    fun waitUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** Lets ClickUtil take the next tap, then taps. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The activity [from] started last, created as Android would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("started ${intent?.component}", intent?.component?.className == type.name)
        return start(type, intent)
    }

    fun dialogTags(activity: FragmentActivity): List<String?> =
        activity.supportFragmentManager.fragments.map { it.tag }
}

package com.jalrinor.huanfu

import android.widget.TextView
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.network.api.CheckIn
import com.jalrinor.huanfu.ui.CheckInActivity
import com.jalrinor.huanfu.ui.JifenFragment
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class CheckInTest : AppTest() {

    /**
     * A checked day is marked by a top compound drawable, so this counts the labels that carry
     * one.
     */
    private fun marked(a: CheckInActivity) = a.tvs.count { it.compoundDrawables[1] != null }

    /** A new user logged in, then the check-in screen with its streak loaded. */
    private fun checkInScreen(): CheckInActivity {
        loggedIn()
        return start(CheckInActivity::class.java).also { a -> waitUntil { a.vm.checkin.value != null } }
    }

    @Test
    fun checkInMarksTheStreakLogsTheAdRefreshesTheUserOnceADay() {
        val main = loggedInMain()
        val quiz = openTab<JifenFragment>(main, 1)
        // Opened once and left with Back, then opened again to check in.
        tap(quiz.mBinding.tvCheckin)
        // Built by hand so that this first screen can be taken through pause, stop and destroy
        // before the second one opens.
        val first = Robolectric.buildActivity(CheckInActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitUntil { first.get().vm.checkin.value != null }
        first.get().onBackPressed()
        first.pause().stop().destroy()
        tap(quiz.mBinding.tvCheckin)
        val a = next(main, CheckInActivity::class.java)
        waitUntil { a.vm.checkin.value != null }
        // A new user has no streak yet.
        assertEquals(0, marked(a))

        val ads = served(AD_LOG)
        val info = main.vm.userInfo.value
        tap(a.mBinding.tvCheckin)
        waitUntil { a.vm.checkin.value?.count == 1 }
        assertEquals(1, marked(a))
        // A check-in logs one ad view and makes main reload its user info, so the LiveData then
        // holds a different object.
        waitUntil { served(AD_LOG) > ads && main.vm.userInfo.value !== info }

        tap(a.mBinding.tvCheckin)
        waitUntil { ShadowToast.getTextOfLatestToast() == "今日已签到" }
        assertEquals(1, marked(a))
        // A second tap on the same day only toasts: it adds no mark and no ad log.
        assertEquals(ads + 1, served(AD_LOG))
    }

    @Test
    fun aStreakLastCheckedTwoOrMoreDaysAgoStartsAgain() {
        val a = checkInScreen()
        val today = LocalDate.now()
        // Each pair is days since the last check-in and the streak shown. A gap of 0 or 1 days
        // keeps 3; 2 days or more resets to 0, and the longer gaps check the same rule.
        for ((daysAgo, shown) in listOf(0L to 3, 1L to 3, 2L to 0, 365L to 0, 366L to 0)) {
            a.vm.checkin.value = CheckIn(3, today.minusDays(daysAgo).toString())
            assertEquals("$daysAgo days ago", shown, a.mCount)
            assertEquals(shown, marked(a))
        }
    }

    @Test
    fun upgradeNeedsGradeTimesHundredThousandGoldAndTheWarningTellsTheOdds() {
        val a = checkInScreen()
        tap(a.mBinding.llWarn)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(android.R.id.message).text.contains("升级存在一定概率性"))
        dialog.dismiss()

        assertEquals(1, MMKVUtil.decodeInt(MMKVConstant.grade))
        // 99999 is one short of grade 1 times 100000.
        putMMKV(99999, MMKVConstant.gold)
        tap(a.mBinding.tvUpdate)
        assertEquals("当前积分不足，请去答题获取积分", ShadowToast.getTextOfLatestToast())

        // The gold earned (on the stand-in too) reaches 1 x 100000.
        synchronized(server) {
            backend("user")!!.let { it.javaClass.getDeclaredField("golden").apply { isAccessible = true }.setInt(it, 100000) }
        }
        putMMKV(100000, MMKVConstant.gold)
        tap(a.mBinding.tvUpdate)
        waitUntil { a.isFinishing }
        assertEquals("恭喜您，升级成功！", ShadowToast.getTextOfLatestToast())
        waitUntil { MMKVUtil.decodeInt(MMKVConstant.grade) == 2 }
    }
}

package com.jalrinor.huanfu

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.jalrinor.huanfu.df.AnswerRightDF
import com.jalrinor.huanfu.df.NewerRewardDF
import com.jalrinor.huanfu.ui.JifenFragment
import com.jalrinor.huanfu.ui.MainActivity
import com.jalrinor.huanfu.vm.MainVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** A state field of the backend stand-in (what it has served), read under its lock. */
internal fun backend(field: String): Any? = synchronized(AppTest.server) {
    BackendServer::class.java.getDeclaredField(field).apply { isAccessible = true }.get(AppTest.server)
}

/** How often the stand-in has served a statistics path (guess/c, guess/aad). */
internal fun served(path: String) = (backend("counts") as Map<*, *>)[path] as Int? ?: 0

internal const val AD_LOG = "chengyu/guess/aad"

/** As a new user: consent on the splash, then main, then the newcomer reward's login. */
internal fun AppTest.loggedInMain(): MainActivity {
    val main = openMain().get()
    putMMKV("device-" + System.nanoTime(), MMKVConstant.deviceId)
    tap((main.supportFragmentManager.findFragmentByTag("newerRewardDF") as NewerRewardDF).binding.tvBtn)
    waitUntil { main.vm.userInfo.value != null }
    return main
}

/** Taps bottom tab [index] (0..3) and waits for its page. */
internal fun <T : Fragment> AppTest.openTab(main: MainActivity, index: Int): T {
    tap(main.findViewById(listOf(R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4)[index]))
    val fm = main.supportFragmentManager
    waitUntil { fm.findFragmentByTag("main_tab_$index")?.isVisible == true }
    @Suppress("UNCHECKED_CAST")
    return fm.findFragmentByTag("main_tab_$index") as T
}

/** A new user logged in and its info stored, as the app does, without its screens. */
internal fun AppTest.loggedIn() {
    putMMKV("device-" + System.nanoTime(), MMKVConstant.deviceId)
    val vm = MainVM()
    vm.login()
    waitUntil { MMKVUtil.decodeBoolean(MMKVConstant.login) }
    vm.userInfo()
    waitUntil { vm.userInfo.value != null }
}

class QuizTest : AppTest() {

    private fun candidates(quiz: JifenFragment): List<View> =
        (0 until quiz.mBinding.rvAnswer.childCount).map { quiz.mBinding.rvAnswer.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.tv_word) != null }

    private fun View.word() = findViewById<TextView>(R.id.tv_word).text.toString()

    /** Waits for a new idiom's puzzle: three characters shown, four visible candidates. */
    private fun puzzle(quiz: JifenFragment, after: String?): String {
        waitUntil {
            quiz.mWord != null && quiz.mWord!!.word != after &&
                candidates(quiz).map { it.word() } == quiz.guessAnswerAdapter.allData.map { it.toString() }
        }
        val word = quiz.mWord!!.word
        assertEquals(4, candidates(quiz).size)
        val shown = with(quiz.mBinding) { listOf(tv1, tv2, tv3, tv4).map { it.text.toString() } }
        assertEquals(word.take(3).map { it.toString() } + "", shown)
        assertTrue(candidates(quiz).map { it.word() }.contains(word.substring(3)))
        waitUntil { candidates(quiz).all { it.alpha == 1f && it.scaleX == 1f } }
        return word
    }

    /** Answers right; the dialog explains the idiom answered while the next one loads. */
    private fun answerRight(quiz: JifenFragment, main: MainActivity): AnswerRightDF {
        val answered = quiz.mWord!!
        val gold = MMKVUtil.decodeInt(MMKVConstant.gold)
        tap(candidates(quiz).first { it.word() == answered.word.substring(3) })
        waitUntil { main.supportFragmentManager.findFragmentByTag("rightDF") != null }
        assertEquals(gold + 100, MMKVUtil.decodeInt(MMKVConstant.gold))
        assertEquals("金币：${gold + 100}", quiz.mBinding.tvGold.text.toString())
        val df = main.supportFragmentManager.findFragmentByTag("rightDF") as AnswerRightDF
        puzzle(quiz, answered.word)
        assertEquals("${answered.word}  【${answered.pinyin}】", df.binding.tvTitle.text.toString())
        assertEquals(answered.explanation, df.binding.tvExplain.text.toString())
        return df
    }

    @Test
    fun wrongThenRightAnswersAndTheRewardButtons() {
        val main = loggedInMain()
        val quiz = openTab<JifenFragment>(main, 1)
        val word = puzzle(quiz, null)
        val idioms = backend("nextIdiom") as Int

        val ads = served(AD_LOG)
        val counted = served("chengyu/guess/c")
        val wrong = candidates(quiz).first { it.word() != word.substring(3) }
        tap(wrong)
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast())
        waitUntil { served(AD_LOG) == ads + 1 }
        waitUntil { wrong.alpha == 1f && wrong.scaleX == 1f }
        assertEquals("", quiz.mBinding.tv4.text.toString())
        assertEquals(word, quiz.mWord!!.word)

        // The ad button: a reward ad (26) for 300..500 gold, counted and logged.
        var gold = MMKVUtil.decodeInt(MMKVConstant.gold) + 100
        tap(answerRight(quiz, main).binding.tvBtnAd)
        waitUntil { MMKVUtil.decodeInt(MMKVConstant.gold) != gold }
        assertTrue(MMKVUtil.decodeInt(MMKVConstant.gold) - gold in listOf(300, 400, 500))
        waitUntil { served(AD_LOG) == ads + 2 && served("chengyu/guess/c") == counted + 1 }

        // The plain button: reward 22 for 100 gold.
        gold = MMKVUtil.decodeInt(MMKVConstant.gold) + 100
        tap(answerRight(quiz, main).binding.tvBtn)
        waitUntil { MMKVUtil.decodeInt(MMKVConstant.gold) == gold + 100 }
        waitUntil { served(AD_LOG) == ads + 3 && served("chengyu/guess/c") == counted + 2 }
        // One idiom request per right answer.
        assertEquals(idioms + 2, backend("nextIdiom"))
    }
}

/*
 * Tests of TeamListActivity: the member list, binding an upper through UpperInfoDF, the share
 * chooser, and the empty layout shown for no members or a null value. rows and texts flatten each
 * row's TextViews into one space-joined string, so assertions compare what is shown rather than
 * views.
 */
package com.jalrinor.huanfu

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.jalrinor.huanfu.ui.JifenFragment
import com.jalrinor.huanfu.ui.TeamListActivity
import com.jalrinor.huanfu.ui.UpperInfoDF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TeamTest : AppTest() {

    /** The texts the list shows, row by row. */
    private fun rows(a: TeamListActivity): List<String> =
        (0 until a.mBinding.rvData.childCount).map { texts(a.mBinding.rvData.getChildAt(it)) }

    /**
     * Any view that is neither text nor a group gives an empty string, so such views leave extra
     * spaces in the joined text.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun membersListedUpperBoundByDigitsAndTheShareText() {
        val main = loggedInMain()
        val quiz = openTab<JifenFragment>(main, 1)
        tap(quiz.mBinding.tvNextlevel)
        val a = next(main, TeamListActivity::class.java)
        // Four rows: three members and the end row.
        waitUntil { rows(a).size == 4 }
        assertTrue(rows(a)[0], rows(a)[0].startsWith("ID：20001"))
        assertEquals("没有更多了", rows(a)[3])

        assertEquals("我的上级：平台", a.mBinding.tvNext.text.toString())
        tap(a.mBinding.tvNext)
        val df = a.supportFragmentManager.findFragmentByTag("upperDF") as UpperInfoDF
        // Eleven digits are past any id: the tap sends nothing and the dialog stays.
        df.binding.etUpper.setText("12345678901")
        tap(df.binding.tvBtn)
        assertTrue(df.isAdded)
        // The input keeps only digits: "12a3" becomes "123".
        df.binding.etUpper.setText("12a3")
        assertEquals("123", df.binding.etUpper.text.toString())
        tap(df.binding.tvBtn)
        // A valid id is stored as parentId and the dialog closes. The label then shows the id, and
        // tvNext loses its click listener, so an upper is bound only once.
        waitUntil { MMKVUtil.decodeString(MMKVConstant.parentId) == "123" }
        waitUntil { a.supportFragmentManager.findFragmentByTag("upperDF") == null }
        assertEquals("我的上级：ID：123", a.mBinding.tvNext.text.toString())
        assertFalse(a.mBinding.tvNext.hasOnClickListeners())

        tap(a.mBinding.ivShare)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The chooser wraps an ACTION_SEND intent whose text carries the download line and an http
        // link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("下载软件:免费领皮肤！http"))
    }

    @Test
    fun noMembersOrAFailedLoadShowsTheEmptyLayout() {
        loggedIn()
        val a = start(TeamListActivity::class.java)
        waitUntil { rows(a).size == 4 }
        val loaded = a.vm.nextLevel.value!!
        // Zero rows with an empty list, the loaded value again and then null. Zero rows and null
        // both give only the empty row, while restoring the value brings the four rows back.
        a.vm.nextLevel.value = loaded.copy(totalRows = 0, pageList = mutableListOf())
        waitUntil { rows(a) == listOf("暂无数据") }
        a.vm.nextLevel.value = loaded
        waitUntil { rows(a).size == 4 }
        a.vm.nextLevel.value = null
        waitUntil { rows(a) == listOf("暂无数据") }
    }
}

/*
 * Checks two widgets of the main layout in a bare activity, with no view model or network behind
 * them. The bottom bar moves its highlight only when its listener accepts a tab. The drag icon
 * snaps to the nearer side after a drag, while a tap without movement still clicks.
 */
package com.jalrinor.huanfu

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.cytetor.lib.view.BottomNavLayout
import com.cytetor.lib.view.DragView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The bottom bar and the draggable icon, on the main screen's layout. */
class ControlsTest : AppTest() {

    private fun screen(): Activity =
        Robolectric.buildActivity(Activity::class.java).setup().get().apply { setContentView(R.layout.activity_main) }

    @Test
    fun aTabTheListenerRefusesKeepsTheHighlightWhereItWas() {
        val nav = screen().findViewById<BottomNavLayout>(R.id.nav_view)
        val asked = mutableListOf<Int>()
        nav.setBottomClickListener(object : BottomNavLayout.BottomTabClick {
            // Records every index and refuses only index 2; add returns true, so every other tab
            // is accepted.
            override fun bottomItemClick(index: Int) = asked.add(index) && index != 2
        })
        fun highlighted() = (0..3).filter { nav.arr[it].isActivated }
        assertEquals(listOf(0), highlighted())
        tap(nav.arr[1])
        assertEquals(listOf(1), highlighted())
        tap(nav.arr[2])
        assertEquals(listOf(1), highlighted())
        assertEquals(listOf(1, 2), asked)
    }

    @Test
    fun aDragSnapsToTheNearerEdgeAndATapClicks() {
        val drag = screen().findViewById<DragView>(R.id.iv_chou)
        drag.visibility = View.VISIBLE
        settle()
        val parent = drag.parent as View
        val width = parent.width.toFloat()
        // Touches happen at the parent's vertical middle, in window coordinates.
        val y = IntArray(2).also { parent.getLocationInWindow(it) }[1] + parent.height / 2f
        var clicks = 0
        drag.setOnClickListener { clicks++ }
        // Screen (raw) coordinates: the parent starts at the window's left edge.
        fun gesture(vararg xs: Float) = xs.forEachIndexed { i, x ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == xs.size - 1) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Down at three quarters and released at one quarter, on the left half, so the icon snaps
        // to x 0. The reverse drag snaps it to the parent's width minus the icon's own width.
        gesture(width * 0.75f, width * 0.25f, width * 0.25f)
        waitUntil { drag.x == 0f }
        gesture(width * 0.25f, width * 0.75f, width * 0.75f)
        waitUntil { drag.x == width - drag.width }
        assertEquals(0, clicks)
        // Down and up at the same point count as a tap: one click, and the icon stays at the right
        // edge.
        gesture(width * 0.75f, width * 0.75f)
        settle()
        assertEquals(1, clicks)
        assertEquals(width - drag.width, drag.x)
    }
}

package com.jalrinor.huanfu.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The redemption ticker. start() smooth-scrolls towards the adapter's last position (the endless
 * DuihuanAdatper reports Int.MAX_VALUE items), at the speed its layout manager's smooth scroller
 * sets; when a touch or fling ends the scroll, it resumes. stop() and detaching end it.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var running = false

    private val scrollOn = Runnable {
        val count = adapter?.itemCount ?: 0
        if (running && count > 0) smoothScrollToPosition(count - 1)
    }

    fun start() {
        running = true
        removeCallbacks(scrollOn)
        // Posted, so it runs after the view is attached and laid out.
        post(scrollOn)
    }

    fun stop() {
        running = false
        removeCallbacks(scrollOn)
        stopScroll()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE && running) post(scrollOn)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}

/*
 * A vertical LinearLayoutManager whose smoothScrollToPosition starts a PifuSmoothScroller aimed at
 * the requested position, so programmatic smooth scrolls run at that slower speed.
 */
package com.jalrinor.huanfu.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PifuLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller = PifuSmoothScroller(recyclerView?.context).apply {
            targetPosition = position
        }
        startSmoothScroll(smoothScroller)
    }

}

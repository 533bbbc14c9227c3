/*
 * Connects a MagicIndicator tab strip to a ViewPager2 by relaying the pager's page callbacks. The
 * indicator takes those calls directly.
 */
package com.cytetor.lib.view

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {

    /** Forwards the pager's scroll, selection and scroll-state changes to the tab strip. */
    fun bind(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
        // Each call to bind registers a new callback, so binding one pager twice relays every
        // event twice.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}

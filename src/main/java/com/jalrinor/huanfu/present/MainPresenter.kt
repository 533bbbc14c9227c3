package com.jalrinor.huanfu.present

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalrinor.huanfu.R
import com.jalrinor.huanfu.ui.ActiveFragment
import com.jalrinor.huanfu.ui.JifenFragment
import com.jalrinor.huanfu.ui.PifuFragment
import com.jalrinor.huanfu.ui.ProfileFragment

/**
 * Holds the four main tabs in R.id.fl_content. Each tab's fragment is added once, under the tag
 * "main_tab_N", and afterwards only shown or hidden.
 */
class MainPresenter(val call: SchemeTabCall) {

    interface SchemeTabCall {
        fun schemeTabCall(index: Int)
    }

    private val fragments = arrayOfNulls<Fragment>(4)

    fun setTabFragment(index: Int, fm: FragmentManager) {
        if (index !in fragments.indices) return
        val ft = fm.beginTransaction()
        val current = fragments[index] ?: fm.findFragmentByTag(tag(index))
            ?: create(index).also { ft.add(R.id.fl_content, it, tag(index)) }
        fragments[index] = current
        fragments.forEach { if (it != null && it !== current) ft.hide(it) }
        // Allowing state loss lets the bus observers switch tabs while the activity is stopped.
        ft.show(current).commitAllowingStateLoss()
    }

    /**
     * The FragmentManager has already re-created the tabs (with their shown/hidden state); they
     * are picked up by tag so that later switches reuse them instead of adding new ones, and the
     * shown one is highlighted.
     */
    fun restoreFragment(savedInstanceState: Bundle, fm: FragmentManager) {
        for (i in fragments.indices) {
            fragments[i] = fm.findFragmentByTag(tag(i))
        }
        // The bottom bar starts with tab 0 highlighted: highlight the tab that comes back shown.
        call.schemeTabCall(fragments.indexOfFirst { it?.isHidden == false })
    }

    /**
     * Handles huanfu://main?tab=N: switches to tab N and tells the caller. Intents without a
     * valid tab are ignored.
     */
    fun responseScheme(intent: Intent?, fm: FragmentManager) {
        val index = intent?.data?.getQueryParameter("tab")?.toIntOrNull() ?: return
        if (index !in fragments.indices) return
        setTabFragment(index, fm)
        call.schemeTabCall(index)
    }

    private fun tag(index: Int) = "main_tab_$index"

    private fun create(index: Int): Fragment = when (index) {
        0 -> PifuFragment()
        1 -> JifenFragment()
        2 -> ActiveFragment()
        else -> ProfileFragment()
    }
}

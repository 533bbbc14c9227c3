package com.jalrinor.huanfu.adapter

import android.util.ArrayMap

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalrinor.huanfu.ui.PiFuListFragment

class HomeViewPagerAdapter(val mCon: FragmentActivity, val data: List<String>, val fragments:ArrayMap<Int,Fragment>) :
    FragmentStateAdapter(mCon){
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each call gives a new fragment, as FragmentStateAdapter asks, and the shared map keeps the
     * latest one per position. The fragment's page number is 1-based, so position 0 gets 1.
     */
    override fun createFragment(position: Int): Fragment {
        fragments[position] = PiFuListFragment.newInstance(position+1)
        return fragments[position]!!
    }

}

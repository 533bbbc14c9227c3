/*
 * Builds a screen with a list of generated redeem lines above a ViewPager2 of category pages
 * headed by a MagicIndicator tab bar. initView gives the list a PifuLayoutManager and an adapter
 * over createData's lines, then viewPageData ties the pager and tab bar to mData. The list's start
 * and stop calls follow onStart and onStop, so they run only while the fragment is visible.
 */
package com.jalrinor.huanfu.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.ArrayMap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.library.constant.AppConstant
import com.cytetor.lib.core.BaseViewModelFragment
import com.cytetor.lib.util.ColorUtil
import com.cytetor.lib.util.DevicesUtil
import com.cytetor.lib.util.MD5Util
import com.cytetor.lib.view.ViewPager2Helper
import com.jalrinor.huanfu.adapter.DuihuanAdatper
import com.jalrinor.huanfu.adapter.HomeViewPagerAdapter
import com.jalrinor.huanfu.databinding.FragmentPifuBinding
import java.util.Random
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class PifuFragment : BaseViewModelFragment<FragmentPifuBinding>() {

    /**
     * Tab titles: getCount and each title read this list, and it also goes to
     * HomeViewPagerAdapter, so pages and titles keep the same order.
     */
    var mData: List<String> = arrayListOf("QQ飞车", "王者荣耀", "和平精英", "第五人格", "我的世界", "光遇", "荒野乱斗", "迷你世界")


    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPifuBinding = FragmentPifuBinding.inflate(inflater, container, false)

    override fun initView() {
        // With this layout manager, smoothScrollToPosition on the list uses the slower
        // PifuSmoothScroller.
        val layoutManager = PifuLayoutManager(requireContext())

        val list = createData()


        mBinding.rvDuihuan.layoutManager = layoutManager
        mBinding.rvDuihuan.adapter = DuihuanAdatper(requireContext(), list)

        viewPageData()

    }

    // builds fake "guest redeemed a skin" ticker lines
    fun createData(): ArrayList<String> {
        var tickerLines = arrayListOf<String>()

        var add = 0
        // add is incremented before the add <= 10 test, so the loop runs 11 times (add from 1 to
        // 11) and yields 11 lines.
        do {

            add++
            val randomNum = System.currentTimeMillis().toString() + Random().nextInt(100)
            val md5 = MD5Util.getMD5(randomNum)
            val substring = md5.substring(1, 8)
            // The name is picked at random from AppConstant.pifi, which must not be empty, because
            // nextInt(0) throws.
            tickerLines.add("游客 ${substring}***" + " 兑换了 " + AppConstant.pifi[Random().nextInt(AppConstant.pifi.size)])
        } while (add <= 10)

        return tickerLines
    }

    override fun onStart() {
        super.onStart()

        mBinding.rvDuihuan.start()
    }

    override fun onStop() {
        super.onStop()

        mBinding.rvDuihuan.stop()
    }

    override fun getData() {

    }

    @SuppressLint("WrongConstant")
    private fun viewPageData() {
        val homeViewPagerAdapter =
            HomeViewPagerAdapter(requireActivity(), mData, ArrayMap<Int, Fragment>())
        mBinding.viewpager2.adapter = homeViewPagerAdapter


        val commonNavigator = CommonNavigator(requireContext())
        // With adjust mode off, titles keep their own width and the bar can scroll, instead of the
        // titles being stretched to fill it.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mData.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.normalColor = ColorUtil.parseColor("#FFFFFF")
                simplePagerTitleView.selectedColor = ColorUtil.parseColor("#FFE85F")
                simplePagerTitleView.text = mData[index]
                // sp2px already converts 16sp to pixels, so the unit must be PX; the default SP
                // unit would scale it a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DevicesUtil.sp2px(16f))
                // A title tap switches the pager directly; keeping the tab bar in step with swipes
                // is left to ViewPager2Helper.bind below.
                simplePagerTitleView.setOnClickListener({ v ->
                    mBinding.viewpager2.currentItem = index
                })
                simplePagerTitleView.setTypeface(null, Typeface.BOLD)

                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {

                val mIndicator = LinePagerIndicator(context)
                mIndicator.setColors(ColorUtil.parseColor("#FFE85F"))
                return mIndicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        ViewPager2Helper.bind(mBinding.magicIndicator, mBinding.viewpager2)
        // A limit of 8 with eight titles keeps every page in range from any position, so every
        // page is created and kept once the pager lays out.
        mBinding.viewpager2.offscreenPageLimit = 8

    }

}

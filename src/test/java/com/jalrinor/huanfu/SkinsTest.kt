/*
 * Robolectric tests for the skins tab. They cover the self-scrolling redemption ticker and the
 * game-title pager, whose pages are PiFuListFragments found by the ViewPager2 tags "f" plus
 * position. They also cover HomePifuAdapter's loading and end footers and paging, the team list's
 * reload view, and the redeem path, which differs with ads on or off. Loads arrive after the main
 * looper moves on, so every check first waits until the page's adapter holds the expected count.
 */
package com.jalrinor.huanfu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytetor.lib.core.baseadapter.base.OnLoadMoreListener
import com.cytetor.lib.core.baseadapter.base.ViewBindingHolder
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.network.api.PageInfo
import com.jalrinor.huanfu.adapter.HomePifuAdapter
import com.jalrinor.huanfu.databinding.AdapterHomePifuBinding
import com.jalrinor.huanfu.df.ShopDF
import com.jalrinor.huanfu.ui.MainActivity
import com.jalrinor.huanfu.ui.PiFuListFragment
import com.jalrinor.huanfu.ui.PifuFragment
import com.jalrinor.huanfu.ui.TeamListActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SkinsTest : AppTest() {

    /**
     * Pre-order walk: this view first, then each child's subtree in child order. The last match is
     * therefore the last one in layout order.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    /** Game page [i] of the skins tab, once it has loaded [size] skins. */
    private fun page(main: MainActivity, i: Int, size: Int = 6): PiFuListFragment {
        // The fragment is null until ViewPager2 creates it; the safe calls keep the wait polling
        // until then. A size of 0 waits for a page that exists but has not loaded.
        waitUntil { (main.supportFragmentManager.findFragmentByTag("f$i") as PiFuListFragment?)?.mAdapter?.allData?.size == size }
        return main.supportFragmentManager.findFragmentByTag("f$i") as PiFuListFragment
    }

    /** The text of the list's last row (its footer), scrolled into view. */
    private fun footer(list: PiFuListFragment): CharSequence? {
        // The footer is the adapter's last position, one past the data rows.
        val last = list.mAdapter.itemCount - 1
        list.mBinding.rvData.scrollToPosition(last)
        settle()
        return list.mBinding.rvData.findViewHolderForAdapterPosition(last)!!.itemView.all(TextView::class.java).last().text
    }

    /**
     * Settles first so rows are laid out; position 0 holds the first skin's binding.
     */
    private fun redeemButton(list: PiFuListFragment) = settle().let {
        ((list.mBinding.rvData.findViewHolderForAdapterPosition(0) as ViewBindingHolder).mViewBinding as AdapterHomePifuBinding).tvDuihuan
    }

    @Test
    fun tickerScrollsAndEachGamePageLoadsWhenFirstShownAndOnAPull() {
        val main = openMain(ads = false).get()
        val pifu = tabOf(main, 0) as PifuFragment
        val ticker = pifu.mBinding.rvDuihuan.layoutManager as LinearLayoutManager
        // The redemption ticker scrolls by itself.
        waitUntil { ticker.findFirstVisibleItemPosition() > 2 }
        val titles = pifu.mBinding.magicIndicator.all(SimplePagerTitleView::class.java)
        assertEquals("QQ飞车 王者荣耀 和平精英 第五人格 我的世界 光遇 荒野乱斗 迷你世界".split(" "), titles.map { it.text })
        // One pager page per title: eight.
        assertEquals(8, pifu.mBinding.viewpager2.adapter!!.itemCount)
        // The stand-in answers 6 skins, a short page: the list ends with the end footer.
        assertEquals(main.getString(R.string.load_end), footer(page(main, 0)))
        // Page 3 loads only when first shown (through its title).
        assertEquals(0, page(main, 3, 0).mAdapter.itemCount)
        tap(titles[3])
        val list = page(main, 3)
        // Page 3 asks for typeId 4, so type ids are not the page indexes.
        assertEquals(4, list.typeId)
        var answers = 0 // counts the answer already there
        // observeForever hands over the value already held at once. That is why the count starts
        // with it.
        list.vm.skins.observeForever { answers++ }
        // A pull asks for page 1 again and replaces the list.
        list.mBinding.srf.autoRefresh()
        // Two answers: the held one and the pull's. The refresh header must also return to None.
        waitUntil { answers == 2 && list.mBinding.srf.state == RefreshState.None }
        // Still six after the pull: the new page replaced the list rather than adding to it.
        assertEquals(6, list.mAdapter.allData.size)
        assertEquals(main.getString(R.string.load_end), footer(list))
    }

    @Test
    fun aFullPageAsksForTheNextOnLoadMoreAndTheLoadingFooterNeedsDataAndAListener() {
        val main = openMain(ads = false).get()
        val list = page(main, 0)
        val skins = list.mAdapter.allData.toList()
        // A page of ten rows built by cycling the six loaded skins (row 7 reuses skin 1).
        list.vm.skins.value = PageInfo(10, true, false, MutableList(10) { skins[it % 6] })
        // Ten rows plus the loading footer, since ten rows count as a full page.
        assertEquals(11, list.mAdapter.itemCount)
        // Scrolled to, the loading footer asks for page 2; its 6 skins are added and end the list.
        list.mBinding.rvData.scrollToPosition(10)
        // Page 2's six skins are appended: 10 + 6 = 16.
        page(main, 0, 16)
        assertEquals(main.getString(R.string.load_end), footer(list))

        // The loading footer shows only with data and a load-more listener.
        val adapter = HomePifuAdapter(list, skins.toMutableList())
        // A new adapter without a listener shows only its six rows. Adding a listener adds the
        // footer (7), and empty data drops everything, footer included (0).
        assertEquals(6, adapter.itemCount)
        adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(isReload: Boolean) {}
        })
        assertEquals(7, adapter.itemCount)
        adapter.setNewData(emptyList())
        assertEquals(0, adapter.itemCount)
    }

    /** The team list is the screen that shows BaseVMAdapter's reload view (on an empty answer). */
    @Test
    fun tappingTheReloadViewLoadsAgain() {
        val team = start(TeamListActivity::class.java)
        var answers = 0
        team.vm.nextLevel.observeForever { answers++ }
        waitUntil { answers == 1 }
        // An empty page leaves a single item, the reload view.
        team.vm.nextLevel.value = PageInfo(0, true, true, mutableListOf())
        assertEquals(1, team.mAdapter.itemCount)
        settle()
        tap(team.mBinding.rvData.getChildAt(0))
        // Three answers: the first load, the injected empty page and the reload triggered by the
        // tap.
        waitUntil { answers == 3 }
    }

    @Test
    fun redeemWithAdsShowsTheTermsAndItsRewardAdAddsGold() {
        val main = openMain().get()
        tap(redeemButton(page(main, 0)))
        settle()
        // The terms dialog is found by its tag, duihuanDF.
        val shop = main.supportFragmentManager.findFragmentByTag("duihuanDF") as ShopDF
        assertEquals("兑换说明：英雄'星河战甲'", shop.binding.tvTitle.text)
        assertEquals("活跃值大于：100000\n金币数大于：200000\n等级值大于：青铜", shop.binding.tvExplain.text)
        val gold = MMKVUtil.decodeInt(MMKVConstant.gold)
        tap(shop.binding.tvDuihuan)
        waitUntil { MMKVUtil.decodeInt(MMKVConstant.gold) != gold }
        // The reward ad pays one of five amounts, 300 to 700 in steps of 100, so any of them
        // passes.
        assertTrue(MMKVUtil.decodeInt(MMKVConstant.gold) - gold in listOf(300, 400, 500, 600, 700))
    }

    @Test
    fun redeemWithoutAdsSendsToTheQuiz() {
        val main = openMain(ads = false).get()
        tap(redeemButton(page(main, 0)))
        settle()
        assertEquals("答题得积分", ShadowToast.getTextOfLatestToast())
        // Without ads, no terms dialog opens; the tap shows a toast, switches to tab 1 and hides
        // the ivChou entry.
        assertNull(main.supportFragmentManager.findFragmentByTag("duihuanDF"))
        assertTab(main, 1)
        assertEquals(View.GONE, main.mBinding.ivChou.visibility)
    }
}

/*
 * Shows one category's items as a paged, single-column list with pull-to-refresh and load-more,
 * where each row has a redeem button. Every request goes through IdiomVM.pifus(page, typeId), and
 * every answer arrives through the vm.skins observer. That observer replaces the list on page 1
 * and appends on later pages, then either advances mPage or marks the last page. The refresh,
 * load-more and tab-load paths all share the paging state in mPage and mLastPage. typeId comes
 * from the "type" argument that newInstance sets, and is 0 without it.
 */
package com.jalrinor.huanfu.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.cytetor.lib.core.BaseViewModelFragment
import com.cytetor.lib.core.baseadapter.base.CommonViewBindingAdapter
import com.cytetor.lib.core.baseadapter.base.OnLoadMoreListener
import com.cytetor.lib.core.baseadapter.base.ViewBindingHolder
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.util.ClickUtil
import com.cytetor.lib.util.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrinor.huanfu.R
import com.jalrinor.huanfu.adapter.HomePifuAdapter
import com.jalrinor.huanfu.databinding.AdapterHomePifuBinding
import com.jalrinor.huanfu.databinding.FragmentPifuListBinding
import com.jalrinor.huanfu.df.ShopDF
import com.jalrinor.huanfu.vm.IdiomVM

class PiFuListFragment : BaseViewModelFragment<FragmentPifuListBinding>() {

    /**
     * Built straight from the factory, so this fragment holds its own IdiomVM instance.
     */
    val vm by lazy() { defaultViewModelProviderFactory.create(IdiomVM::class.java) }
    /**
     * Next page to request; starts at 1 and is advanced only by the skins observer after a full
     * page.
     */
    var mPage: Int = 1
    /**
     * Set when a response is null or has fewer than 10 items; load-more then sends nothing.
     */
    var mLastPage: Boolean = false
    var typeName: String = ""
    var typeId: Int = 0
    val mAdapter by lazy() { HomePifuAdapter(this, null) }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPifuListBinding = FragmentPifuListBinding.inflate(inflater, container, false)

    /**
     * Empties the list, then requests page mPage for typeId (an answer can arrive within the call).
     * Results come back only through the vm.skins observer in initView.
     */
    override fun viewpager2GetData() {
        super.viewpager2GetData()
        mAdapter.setNewData(ArrayList())
        vm.pifus(mPage, typeId)

    }

    override fun initView() {
        typeId = arguments?.getInt("type") ?: 0

        vm.skins.observe(this) {
            // Runs before the null check, so the refresh indicator clears even when the response
            // is null.
            mBinding.srf.finishRefresh()
            if (it != null) {
                // Page 1 (first load or pull-to-refresh) resets the adapter and replaces its data;
                // every later page is appended.
                if (mPage == 1) {
                    mAdapter.reset()
                    mAdapter.setNewData(it.pageList)
                } else {
                    mAdapter.setLoadMoreData(it.pageList)
                }
            }

            // a full page of 10 means more pages may follow
            if (it != null && it.pageList.size >= 10) {
                mLastPage = false
                // Example: page 1 returns 10 items, so mPage becomes 2 and the next load-more asks
                // for page 2; if that returns 7, mLastPage is set and the end view shows.
                mPage = mPage + 1
            } else {
                mLastPage = true
                mAdapter.loadEnd()
            }
        }

        mAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(isReload: Boolean) {
                // isReload is ignored; after the last page, reaching the end of the list requests
                // nothing.
                if (mLastPage) {
                    return
                }
                vm.pifus(mPage, typeId)
            }
        })

        mAdapter.setLoadingView(R.layout.load_loading_layout)
        mAdapter.setLoadEndView(R.layout.load_end_layout)

        // A span count of 1 makes the grid a single column.
        mBinding.rvData.layoutManager = GridLayoutManager(requireContext(), 1)
        mBinding.rvData.adapter = mAdapter


        mBinding.srf.setOnRefreshListener {
            // Resetting to page 1 makes the observer replace the list instead of appending.
            mPage = 1
            vm.pifus(mPage, typeId)
        }
        // The redeem listener is attached from this item callback, and the position is read from
        // the holder only on tap, so it matches the row's current place in the adapter.
        mAdapter.item = (object : CommonViewBindingAdapter.ItemClick {
            override fun itemClick(binding: ViewBinding, holder: ViewBindingHolder) {
                (binding as? AdapterHomePifuBinding)?.apply {
                    tvDuihuan.setOnClickListener {

                        if (ClickUtil.canClick()) {
                            // When the stored ad flag is true, the tapped item's name, golden and
                            // grade go to ShopDF; otherwise a toast shows and 1 is posted on the
                            // maintab channel.
                            if (MMKVUtil.decodeBoolean(MMKVConstant.ad)) {
                                val position = holder.adapterPosition
                                val item = mAdapter.getData(position)
                                val duihuanDF = ShopDF.forward(
                                    requireContext(),
                                    item?.name, item?.golden, item?.grade
                                )
                                duihuanDF.show(requireActivity().supportFragmentManager, "duihuanDF")
                            } else {
                                ToastUtil.showToast("答题得积分")
                                LiveEventBus.get<Any>(LiveEventConstant.maintab).post(1)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Left empty; loading starts from viewpager2GetData, pull-to-refresh and load-more instead.
     */
    override fun getData() {


    }

    companion object {
        /**
         * Stores typeId under the "type" key that initView reads back.
         */
        fun newInstance(typeId: Int): PiFuListFragment {
            return PiFuListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", typeId)
                }
            }
        }
    }
}

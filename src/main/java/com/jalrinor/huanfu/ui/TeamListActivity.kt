/*
 * Shows the current user's lower-level members as a paged list, with their bound upper level and a
 * share button above it. initView subscribes to IdiomVM.nextLevel, then asks for page mPageNum.
 * The adapter's load-more callback asks for each later page. The observer moves mPageNum forward
 * only after a page that is not the last, so the counter and the adapter stay in step. The
 * upper-level line is read from the MMKV parentId key. It is drawn again whenever the LiveEventBus
 * upper event fires, which UpperInfoDF posts after it stores a new id.
 */
package com.jalrinor.huanfu.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.ClickUtil
import com.jalrinor.huanfu.R
import com.jalrinor.huanfu.adapter.TeamListAdapter
import com.jalrinor.huanfu.databinding.ActivityTeamListBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrinor.huanfu.vm.IdiomVM

class TeamListActivity : BaseViewModelActivity<ActivityTeamListBinding>() {

    /**
     * lazy keeps every use in this activity on one IdiomVM instance, so the observer and both
     * nextLevel calls share it.
     */
    val vm: IdiomVM by lazy { defaultViewModelProviderFactory.create(IdiomVM::class.java) }
    val mPageSize = 10
    /**
     * Next page to request, 1-based. After page 1 arrives and is not the last it becomes 2, and
     * the next load-more asks for page 2.
     */
    var mPageNum = 1
    /**
     * Starts with null data. Pages reach it only through the nextLevel observer.
     */
    val mAdapter: TeamListAdapter by lazy {
        TeamListAdapter(this, null)
    }

    companion object {
        fun startForward(mCon: Context) {
            val intent = Intent(mCon, TeamListActivity::class.java)
            mCon.startActivity(intent)
        }
    }
    override fun setBinding(): ActivityTeamListBinding {
        return ActivityTeamListBinding.inflate(layoutInflater)
    }


    override fun initToolbar() {
        StatusBarUtil.setSinkStatusBar(this, true)
        setSupportActionBar(mBinding.toolbar)
        mBinding.tvTitle.text = "下级成员"
    }

    override fun initView(savedInstanceState: Bundle?) {

        // A null result or totalRows of 0 shows the empty layout. Otherwise a firstPage result
        // replaces the rows and a later page is appended.
        vm.nextLevel.observe(this) {
            if (it != null && it.totalRows != 0) {
                if (it.firstPage) {
                    mAdapter.setNewData(it.pageList)
                } else {
                    mAdapter.setLoadMoreData(it.pageList)
                }
                if (it.lastPage) {
                    // The last page ends load-more, so mPageNum stays at the page just shown.
                    mAdapter.loadEnd()
                } else {
                    mPageNum++
                }
            } else {
                // reset clears the rows before the empty view is shown. The view is inflated with
                // attachToRoot false so the adapter can place it.
                mAdapter.reset()
                mAdapter.setReloadView(
                    LayoutInflater.from(this).inflate(
                        R.layout.load_empty_layout,
                        mBinding.rvData, false
                    )
                )
            }
        }
        mAdapter.setOnLoadMoreListener {
            // Uses mPageNum as the observer last left it.
            vm.nextLevel(mPageNum, mPageSize)
        }
        mAdapter.setLoadEndView(R.layout.load_end_layout)
        mBinding.rvData.adapter = mAdapter
        // First request, with mPageNum still 1.
        vm.nextLevel(mPageNum, mPageSize)
        setUpper()
        // UpperInfoDF posts upper once the bound id is stored.
        LiveEventBus.get<Any>(LiveEventConstant.upper).observe(this) { setUpper() }
        share()
    }

    /**
     * A bound id is shown as text, and its click listener and right drawable are removed, so the
     * dialog can no longer be opened. Otherwise the line reads as the platform, and tapping it
     * opens UpperInfoDF.
     */
    fun setUpper() {
        // An empty parent id or "0" means no upper level has been bound yet
        if (!TextUtils.isEmpty(MMKVUtil.decodeString(MMKVConstant.parentId)) && MMKVUtil.decodeString(MMKVConstant.parentId) != "0") {
            mBinding.tvNext.text = "我的上级：ID：${MMKVUtil.decodeString(MMKVConstant.parentId)}"
            mBinding.tvNext.setOnClickListener(null)
            mBinding.tvNext.setRightDrawable(null)
        } else {
            mBinding.tvNext.text = "我的上级：平台"
            mBinding.tvNext.setOnClickListener {
                val df = UpperInfoDF()
                df.show(supportFragmentManager, "upperDF")
            }
        }
    }

    fun share() {
        // ClickUtil.canClick throttles repeated taps. The text goes out as a plain-text
        // ACTION_SEND through the system chooser.
        mBinding.ivShare.setOnClickListener {
            if (ClickUtil.canClick()) {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享")
                intent.putExtra(
                    Intent.EXTRA_TEXT,

                    "游戏玩的溜，皮肤我管够，下载软件:${getString(R.string.app_name)}！https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=YOUR_APP_ID&resource=301&source=2"
                )
                startActivity(Intent.createChooser(intent, "分享"))
            }

        }
    }

}

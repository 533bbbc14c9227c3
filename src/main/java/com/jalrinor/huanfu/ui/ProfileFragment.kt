/*
 * Fills a profile screen with the user id, gold, active count and grade name read from MMKV, and
 * wires its rows to web pages and to the feedback and about screens. Gold and active are redrawn
 * on both userInfo and localData events, but grade only on userInfo. Both observers are bound to
 * the view lifecycle, so they stop when the view is destroyed.
 */
package com.jalrinor.huanfu.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytetor.lib.core.BaseViewModelFragment
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrinor.huanfu.databinding.FragmentHome4Binding
import com.jalrinor.huanfu.util.AcademyStore

class ProfileFragment : BaseViewModelFragment<FragmentHome4Binding>() {


    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHome4Binding = FragmentHome4Binding.inflate(inflater, container, false)

    /**
     * The host must be MainActivity; the cast used for status padding throws otherwise.
     */
    override fun initView() {
        (requireActivity() as MainActivity).statusPadding(mBinding.container)


        // This row passes a full web address to WebViewActivity, while the service row passes only
        // a file name, whose resolution is left to WebViewActivity.
        mBinding.tvYinsi.setOnClickListener {

            WebViewActivity.forward(requireContext(), "http://www.appsite.example/third/freeskin_private.html")
        }

        mBinding.tvService.setOnClickListener {
            WebViewActivity.forward(requireContext(), "fuwu.html")
        }

        mBinding.tvFeed.setOnClickListener {
            startActivity(Intent(requireContext(), FeedBackActivity::class.java))
        }

        mBinding.tvAboutus.setOnClickListener {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }

        // Values are read once here and refreshed later only by the event observers below; the
        // user id is never refreshed.
        mBinding.tvUserId.text = "ID：${MMKVUtil.decodeString(MMKVConstant.userId)}"
        mBinding.tvJinbi.text = MMKVUtil.decodeInt(MMKVConstant.gold).toString()
        mBinding.tvHuoyue.text = MMKVUtil.decodeInt(MMKVConstant.active).toString()
        // Grade is stored as an int and shown as the name AcademyStore maps it to.
        mBinding.tvDuanwei.text =
            AcademyStore.getAcademyName(MMKVUtil.decodeInt(MMKVConstant.grade))

        // The posted value is ignored. Gold, active and grade are re-read from MMKV.
        LiveEventBus.get<Boolean>(LiveEventConstant.userInfo).observe(viewLifecycleOwner) {

            mBinding.tvJinbi.text = MMKVUtil.decodeInt(MMKVConstant.gold).toString()
            mBinding.tvHuoyue.text = MMKVUtil.decodeInt(MMKVConstant.active).toString()
            mBinding.tvDuanwei.text =
                AcademyStore.getAcademyName(MMKVUtil.decodeInt(MMKVConstant.grade))
        }
        // Unlike userInfo, this event leaves the grade text as it was.
        LiveEventBus.get<Boolean>(LiveEventConstant.localData).observe(viewLifecycleOwner) {
            mBinding.tvJinbi.text = MMKVUtil.decodeInt(MMKVConstant.gold).toString()
            mBinding.tvHuoyue.text = MMKVUtil.decodeInt(MMKVConstant.active).toString()

        }
    }

    override fun getData() {

    }

}

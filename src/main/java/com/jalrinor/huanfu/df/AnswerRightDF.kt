/*
 * Dialog that shows an idiom's word, pinyin and explanation and offers two buttons. Each button
 * posts a different integer on the shared reward event channel and closes the dialog, leaving the
 * listener elsewhere to act on the value.
 */
package com.jalrinor.huanfu.df

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.cytetor.lib.core.BaseDialogFragment
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.network.api.IdiomInfo
import com.cytetor.lib.util.ClickUtil
import com.cytetor.lib.util.DevicesUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrinor.huanfu.databinding.DfAnswerRightBinding

class AnswerRightDF(val idiom: IdiomInfo?) : BaseDialogFragment<DfAnswerRightBinding>() {
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfAnswerRightBinding {
        return DfAnswerRightBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        (binding.tvTitle.layoutParams as LinearLayout.LayoutParams).width = (DevicesUtil.getScreenWidth()*0.8F).toInt()
        // With a null idiom the safe calls yield null, and string concatenation prints it as the
        // text null.
        binding.tvTitle.text = idiom?.word+"  【"+idiom?.pinyin+"】"
        binding.tvExplain.text = idiom?.explanation
        binding.tvBtnAd.setOnClickListener {
            // The post and the dismiss happen only when ClickUtil.canClick allows it.
            if (ClickUtil.canClick()){
                LiveEventBus.get<Any>(LiveEventConstant.reward).post(26)
                dismiss()
            }
        }
        binding.tvBtn.setOnClickListener {
            if (ClickUtil.canClick()){
                LiveEventBus.get<Any>(LiveEventConstant.reward).post(22)
                dismiss()
            }
        }
    }

}

/*
 * Shows the rules for exchanging a hero as a dialog fragment. The companion factory packs name,
 * golden and grade into the arguments, and initLoad reads them back and fills in the title and
 * requirement text. The exchange button posts 27 on the reward event channel, with taps throttled
 * by ClickUtil.
 */
package com.jalrinor.huanfu.df

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cytetor.lib.core.BaseViewModelDF
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.util.ClickUtil
import com.cytetor.lib.util.DevicesUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrinor.huanfu.databinding.DfShopExplaintionBinding
import com.jalrinor.huanfu.util.AcademyStore

class ShopDF : BaseViewModelDF<DfShopExplaintionBinding>() {

    var mName: String = ""
    var mGolden: Int = 0
    var mGrade: Int = 0
    companion object {
        /**
         * A null golden or grade is stored as 0, while a null name is stored as null and read back
         * later as an empty string.
         */
        fun forward(ctx: Context, name: String?, golden: Int?, grade: Int?): ShopDF {
            var df = ShopDF()
            df.arguments = Bundle().apply {
                putInt("golden", golden ?: 0)
                putInt("grade", grade ?: 0)
                putString("name", name)
            }
            return df
        }
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfShopExplaintionBinding {
        return DfShopExplaintionBinding.inflate(inflater,container,false)
    }

    override fun initLoad() {
        var lp = binding.tvExplain.layoutParams as LinearLayout.LayoutParams
        lp.width = (DevicesUtil.getScreenWidth()*0.8f).toInt()
        mName = arguments?.getString("name") ?: ""
        mGolden = arguments?.getInt("golden") ?: 0
        // getInt returns 0 for a missing key, so the 7 applies only when arguments itself is null.
        mGrade = arguments?.getInt("grade") ?: 7
        binding.tvTitle.text = "兑换说明：英雄"+"'${mName}'"
        // The coin requirement is twice golden, so golden 150 shows 活跃值大于：150 and 金币数大于：300.
        binding.tvExplain.text = "活跃值大于：${mGolden}\n金币数大于：${mGolden*2}\n等级值大于：${AcademyStore.getAcademyName(mGrade)}"

        binding.tvDuihuan.setOnClickListener {
            if (ClickUtil.canClick())
                LiveEventBus.get<Any>(LiveEventConstant.reward).post(27)
        }
    }
}

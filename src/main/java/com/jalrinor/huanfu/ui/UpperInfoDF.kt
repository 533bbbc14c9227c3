/*
 * Dialog where the user types a numeric upper-level id and sends it with IdiomVM.addUpper. When
 * the addUpper result arrives non-null, the typed text is saved under the MMKV parentId key. The
 * LiveEventBus upper event is then posted so TeamListActivity redraws its upper line, and the
 * dialog closes. The parentId key is the state this dialog shares with TeamListActivity.setUpper.
 */
package com.jalrinor.huanfu.ui

import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cytetor.lib.core.BaseDialogFragment
import com.cytetor.lib.localdata.LiveEventConstant
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.util.ClickUtil
import com.cytetor.lib.util.DevicesUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrinor.huanfu.databinding.DfUpperInfoBinding
import com.jalrinor.huanfu.util.DigitalFilter
import com.jalrinor.huanfu.vm.IdiomVM

class UpperInfoDF : BaseDialogFragment<DfUpperInfoBinding>() {
    val vm: IdiomVM by lazy { defaultViewModelProviderFactory.create(IdiomVM::class.java) }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfUpperInfoBinding {
        return DfUpperInfoBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        val lp = binding.tvTitle.layoutParams as LinearLayout.LayoutParams
        // The title is given 80% of the screen width, so a 1080 px screen gives 864 px.
        lp.width = (DevicesUtil.getScreenWidth() * 0.8f).toInt()
        // DigitalFilter limits what can be typed, which is the text that toIntOrNull later parses.
        binding.etUpper.filters = arrayOf<InputFilter>(DigitalFilter())
        vm.addUpper.observe(viewLifecycleOwner) {
            if (it != null) {
                // The field is read again when the result arrives, so the saved value is whatever
                // the field holds at that moment.
                val upperId = binding.etUpper.text.toString().trim()
                upperId.putMMKV(MMKVConstant.parentId)
                LiveEventBus.get<Any>(LiveEventConstant.upper).post(true)
                dismiss()
            }
        }
        binding.tvBtn.setOnClickListener {
            if (ClickUtil.canClick()) {
                val upperId = binding.etUpper.text.toString().trim()
                if (!TextUtils.isEmpty(upperId)) {
                    // Digits past Int's range (above 2147483647) are no id, and nothing is sent.
                    upperId.toIntOrNull()?.let { vm.addUpper(it) }
                }
            }
        }
    }

}

/*
 * Builds the consent text with two tappable spans and wires the dialog's buttons. The tapped links
 * go to ProtocalCall, agree goes to ProtocalCall, and cancel finishes the activity and the task
 * below it.
 */
package com.cytetor.lib.common

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cytetor.lib.R
import com.cytetor.lib.core.BaseDialogFragment
import com.cytetor.lib.databinding.DfFirstProtocalBinding

/**
 * First-start consent. The text's 《用户协议》 and 《隐私政策》 open the two documents; agree hands
 * over to the caller, cancel closes the app. Back and outside taps do nothing.
 */
class ProtocalDF(private val call: ProtocalCall) : BaseDialogFragment<DfFirstProtocalBinding>() {

    interface ProtocalCall {
        fun xieyiCall()
        fun yinsiCall()
        fun agree()
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfFirstProtocalBinding =
        DfFirstProtocalBinding.inflate(inflater, container, false)

    override fun initLoad() {
        isCancelable = false
        // The span link acts on the first occurrence of each bracketed name in protocal_desc. If
        // the string lacks a name, that link is skipped.
        val text = SpannableString(getString(R.string.protocal_desc))
        link(text, "《用户协议》") { call.xieyiCall() }
        link(text, "《隐私政策》") { call.yinsiCall() }
        binding.tvProtocalTitle.text = text
        // Without LinkMovementMethod, the ClickableSpans are drawn but taps on them are never
        // delivered.
        binding.tvProtocalTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgree.setOnClickListener { call.agree() }
        binding.tvCancel.setOnClickListener { requireActivity().finishAffinity() }
    }

    private fun link(text: SpannableString, name: String, action: () -> Unit) {
        val start = text.indexOf(name)
        // indexOf gives -1 when name is absent. Returning here keeps setSpan from getting a
        // negative start, which would throw.
        if (start < 0) return
        // EXCLUSIVE_EXCLUSIVE keeps the span on exactly the name's characters. For example, start
        // 5 and the six-character 《用户协议》 cover indices 5 to 10.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()
        }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

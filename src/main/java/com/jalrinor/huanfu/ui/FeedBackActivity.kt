/*
 * Collects feedback text and a contact, then submits both through MainVM.feedback. Loading is
 * shown until the result LiveData answers, and the screen closes only when that answer is "1".
 */
package com.jalrinor.huanfu.ui

import android.os.Bundle
import android.text.TextUtils
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.ToastUtil
import com.jalrinor.huanfu.R
import com.jalrinor.huanfu.databinding.ActivityFeedBackBinding
import com.jalrinor.huanfu.vm.MainVM

class FeedBackActivity : BaseViewModelActivity<ActivityFeedBackBinding>() {

    val vm by lazy { defaultViewModelProviderFactory.create(MainVM::class.java) }

    override fun setBinding() = ActivityFeedBackBinding.inflate(layoutInflater)

    override fun initToolbar() {
        StatusBarUtil.setSinkStatusBar(this, true)
        setSupportActionBar(mBinding.includeToolbar.toolbar)
        mBinding.includeToolbar.tvTitle.setText(R.string.setting_back)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setSinkStatusBar(this, true)
        // Any result hides the loading indicator. Only "1" shows the toast and finishes; other
        // values leave the form open for another try.
        vm.feedresult.observe(this) {
            hideLoading()
            if (it == "1") {
                ToastUtil.showToast("提交成功！")
                finish()
            }
        }

        mBinding.btnSubmit.setOnClickListener {
            val content = mBinding.etContent.getText().toString().trim()
            val contact = mBinding.etContract.getText().toString().trim()
            // Both fields are trimmed first, so whitespace-only input counts as empty and nothing
            // is sent.
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(contact)) {
                ToastUtil.showToast(R.string.form_empty)
                return@setOnClickListener
            }
            showLoading()
            vm.feedback(content, contact)
        }
    }

}

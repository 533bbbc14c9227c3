/*
 * Shows the about-us screen using view binding. initView writes the app's version name into the
 * version label after 当前版本：, and initToolbar sets the included toolbar as the action bar and
 * titles it with the about-us string.
 */
package com.jalrinor.huanfu.ui

import android.os.Bundle
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.DevicesUtil
import com.jalrinor.huanfu.R
import com.jalrinor.huanfu.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseViewModelActivity<ActivityAboutUsBinding>() {
    override fun setBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setSinkStatusBar(this,true)
        mBinding.tvVersion.text = "当前版本："+DevicesUtil.getVersionName()
    }


    override fun initToolbar() {
        StatusBarUtil.setSinkStatusBar(this,true)
        setSupportActionBar(mBinding.includeToolbar.toolbar)
        mBinding.includeToolbar.tvTitle.setText(R.string.setting_aboutus)
    }
}

/*
 * Renders each next-level member as an ID line and a description line that holds its golden value
 * and a grade name looked up through AcademyStore.
 */
package com.jalrinor.huanfu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.cytetor.lib.core.baseadapter.base.CommonViewBindingAdapter
import com.cytetor.lib.core.baseadapter.base.ViewBindingHolder
import com.cytetor.lib.network.api.NextLevelInfo
import com.jalrinor.huanfu.databinding.AdapterTeamBinding
import com.jalrinor.huanfu.util.AcademyStore

class TeamListAdapter(mCon: Context, mData: MutableList<NextLevelInfo>?) :
    CommonViewBindingAdapter<NextLevelInfo, AdapterTeamBinding>(mCon, mData,true) {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): AdapterTeamBinding {
        return AdapterTeamBinding.inflate(inflater, container, false)
    }

    override fun convert(holder: ViewBindingHolder, data: NextLevelInfo, position: Int) {
        holder.mViewBinding as AdapterTeamBinding
        holder.mViewBinding.tvId.text = "ID："+data.id
        // The grade is not shown as a raw number; getAcademyName turns it into the level name
        // shown.
        holder.mViewBinding.tvDesc.text = "积分："+data.golden+"；  等级："+ AcademyStore.getAcademyName(data.grade)
    }

}

/*
 * Binds skin entries into rows of picture, name, sell count and golden value. Glide loads each
 * picture, tied to the hosting fragment's activity, with a radius-8 rounding transform and a
 * placeholder while loading. Full http URLs load directly; any other path is joined to a fixed
 * host and requested with a custom User-Agent header.
 */
package com.jalrinor.huanfu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.cytetor.lib.core.baseadapter.base.CommonViewBindingAdapter
import com.cytetor.lib.core.baseadapter.base.ViewBindingHolder
import com.cytetor.lib.network.api.SkinInfo
import com.jalrinor.huanfu.R
import com.jalrinor.huanfu.databinding.AdapterHomePifuBinding
import com.jalrinor.huanfu.util.GlideRoundTransform

/**
 * requireContext runs at construction, so the fragment must already be attached when the adapter
 * is built.
 */
class HomePifuAdapter(private val fragment: Fragment, data: MutableList<SkinInfo>?) :
    CommonViewBindingAdapter<SkinInfo, AdapterHomePifuBinding>(
        fragment.requireContext(), data
    ) {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): AdapterHomePifuBinding {
        return AdapterHomePifuBinding.inflate(inflater,container,false)
    }


    override fun convert(holder: ViewBindingHolder, data: SkinInfo, position: Int) {
        holder.mViewBinding as AdapterHomePifuBinding
        // Anything starting with "http" counts as absolute, and that includes https.
        if (data.url.startsWith("http")){
            Glide.with(fragment.requireActivity())
                .load(data.url)
                .apply(RequestOptions().transform(GlideRoundTransform(mContext, 8))
                    .placeholder(R.drawable.replace_holder))
                .into(holder.mViewBinding.ivLogo)
        }else{
            // Relative paths are served from the app's OSS host
            Glide.with(fragment.requireActivity())
                .load(GlideUrl("http://assets.example/oss/"+data.url
                    , LazyHeaders.Builder()
                        .addHeader("User-Agent","freeskin")
                        .build()))
                .apply(RequestOptions().transform(GlideRoundTransform(mContext, 8))
                    .placeholder(R.drawable.replace_holder))
                .into(holder.mViewBinding.ivLogo)
        }
        // Text fields are set after the image request starts, so they show at once while the
        // picture is still loading.
        holder.mViewBinding.tvName.text = data.name
        // The sell count sits between a fixed prefix and suffix label.
        holder.mViewBinding.tvReceiver.text = "已兑换"+data.sell+"件"
        holder.mViewBinding.tvGolden.text = data.golden.toString()
    }
}

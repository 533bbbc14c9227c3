/*
 * Lists single characters, each drawn as its own cell through the view-binding adapter base, which
 * calls getBinding to build a row and convert to fill it.
 */
package com.jalrinor.huanfu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.cytetor.lib.core.baseadapter.base.CommonViewBindingAdapter
import com.cytetor.lib.core.baseadapter.base.ViewBindingHolder
import com.jalrinor.huanfu.databinding.AdapterGuessBinding

class GuessAnswerAdapter(mCon: Context, mData: MutableList<Char>?) :
    CommonViewBindingAdapter<Char, AdapterGuessBinding>(mCon, mData,true) {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): AdapterGuessBinding {
        return AdapterGuessBinding.inflate(inflater, container, false)
    }

    override fun convert(holder: ViewBindingHolder, data: Char, position: Int) {
        // The cast lets the next line reach tvWord on the holder's binding, and any other binding
        // type throws here.
        holder.mViewBinding as AdapterGuessBinding
        holder.mViewBinding.tvWord.text = data.toString()
    }
}

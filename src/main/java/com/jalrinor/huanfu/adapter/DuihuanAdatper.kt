/*
 * Shows the string list as an endless column of text rows: the item count is huge and each
 * position folds back onto the list, so scrolling repeats the strings in order.
 */
package com.jalrinor.huanfu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrinor.huanfu.R

class DuihuanAdatper(val mCtx: Context, val mData: List<String>
                     , val inflater: LayoutInflater = LayoutInflater.from(mCtx)) :
    RecyclerView.Adapter<DuihuanAdatper.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(inflater.inflate(R.layout.adapter_home_duihuan,parent,false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // With 3 strings, position 7 maps to index 1.
        val i = position % mData.size
        holder.tv.text = mData[i]
    }

    // Endless list: positions wrap around the data
    override fun getItemCount(): Int {
        // Zero when the list is empty, so onBindViewHolder never computes a modulo by zero.
        return if (mData.isEmpty()) 0 else Int.MAX_VALUE
    }


    class VH(root: View):RecyclerView.ViewHolder(root) {
        /**
         * The inflated layout's root must itself be a TextView, or this cast throws.
         */
        val tv: TextView = root as TextView
    }
}

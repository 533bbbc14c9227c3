/*
 * Inflates rows through view binding on top of BaseVMAdapter. onCreateViewHolder builds a
 * ViewBindingHolder from the subclass's getBinding and hands it once to the optional item
 * listener. onBindViewHolder turns the adapter position into a data index and passes the holder
 * and item to convert.
 */
package com.cytetor.lib.core.baseadapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CommonViewBindingAdapter<T, V : ViewBinding>(
    val mCtx: Context,
    datas: MutableList<T>?,
    isOpenLoadMore: Boolean = true
) : BaseVMAdapter<T>(mCtx, datas, isOpenLoadMore) {

    /**
     * Read only in onCreateViewHolder, so holders created before it is set never reach it.
     */
    var item: ItemClick? = null

    /**
     * Every data row reports this same type, so all rows share one holder pool and one binding
     * layout.
     */
    override fun getViewType(position: Int, data: T): Int {
        return 100001
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return if (isCommonItemView(viewType)) {
            val layoutInflater = LayoutInflater.from(mCtx)
            getBinding(layoutInflater, parent).let {
                ViewBindingHolder(it).apply {
                    // No position is bound at creation, so any click handler set here must read
                    // the holder's position when it fires.
                    item?.itemClick(it, this)
                }
            }
        } else {
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (isCommonItemView(holder.itemViewType) && holder is ViewBindingHolder) {
            // Subtracts the header rows to get a data index: with two headers, adapter position 5
            // reads allData[3].
            bindCommonItem(holder, position - getHeaderCount())
        }
    }

    private fun bindCommonItem(holder: ViewHolder, position: Int) {
        convert(holder as ViewBindingHolder, allData[position], position)
    }

    /**
     * 设置布局
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @return V
     */
    protected abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): V

    /**
     * 绑定数据(child)
     * @param holder ViewBindingHolder
     * @param data T
     */
    protected abstract fun convert(holder: ViewBindingHolder, data: T, position: Int)


    interface ItemClick {
        fun itemClick(binding: ViewBinding, holder: ViewBindingHolder)
    }
}

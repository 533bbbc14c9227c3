package com.cytetor.lib.core.baseadapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytetor.lib.R

/**
 * Adapter with one optional footer row after the data (when isOpenLoadMore): the loading view,
 * the end view or the reload view. Each footer state is its own view type, so a state change
 * only needs a notify; the footer is never bound. Load-more fires when the loading footer is
 * attached to the window, and again after each data change while it stays on screen.
 */
abstract class BaseVMAdapter<T>(
    val mContext: Context,
    datas: MutableList<T>?,
    private val isOpenLoadMore: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val allData: MutableList<T> = datas ?: ArrayList()

    private var footer = TYPE_LOADING
    private var loadingLayoutId = R.layout.load_loading_layout
    private var loadEndLayoutId = R.layout.load_end_layout
    private var reloadView: View? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    /** A load-more request is out: no second one until its data (or the end/reload) arrives. */
    private var requesting = false

    open fun getViewType(position: Int, data: T): Int = 0

    fun isCommonItemView(viewType: Int): Boolean = viewType !in TYPE_LOADING..TYPE_RELOAD

    fun getHeaderCount(): Int = 0

    /** The loading footer needs data above it and a listener; the reload view shows on its own. */
    private fun hasFooter(): Boolean = isOpenLoadMore && when (footer) {
        TYPE_LOADING -> allData.isNotEmpty() && loadMoreListener != null
        TYPE_RELOAD -> reloadView != null
        else -> true
    }

    override fun getItemCount(): Int = allData.size + if (hasFooter()) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (position < allData.size) getViewType(position, allData[position]) else footer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = when (viewType) {
            TYPE_LOADING -> inflater.inflate(loadingLayoutId, parent, false)
            TYPE_END -> inflater.inflate(loadEndLayoutId, parent, false)
            else -> reloadView!!.also { (it.parent as? ViewGroup)?.removeView(it) }
        }
        return ViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == TYPE_LOADING) loadMore(false)
    }

    private fun loadMore(isReload: Boolean) {
        if (requesting) return
        requesting = true
        loadMoreListener?.onLoadMore(isReload)
    }

    private fun show(state: Int) {
        footer = state
        requesting = false
        notifyDataSetChanged()
    }

    /** Replaces the data; paging starts again (loading footer). */
    fun setNewData(list: List<T>) {
        allData.clear()
        allData.addAll(list)
        show(TYPE_LOADING)
    }

    fun setLoadMoreData(list: List<T>) {
        allData.addAll(list)
        show(footer)
    }

    fun getData(position: Int): T? = allData.getOrNull(position - getHeaderCount())

    /** Clears the data and returns the footer to loading. */
    fun reset() {
        allData.clear()
        show(TYPE_LOADING)
    }

    fun loadEnd() = show(TYPE_END)

    fun setLoadingView(layoutId: Int) {
        loadingLayoutId = layoutId
    }

    fun setLoadEndView(layoutId: Int) {
        loadEndLayoutId = layoutId
    }

    /** Shows view as the footer; a tap on it goes back to loading and calls onLoadMore(true). */
    fun setReloadView(view: View) {
        reloadView = view
        view.setOnClickListener {
            show(TYPE_LOADING)
            loadMore(true)
        }
        show(TYPE_RELOAD)
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreListener = listener
    }

    companion object {
        private const val TYPE_LOADING = 100002
        private const val TYPE_END = 100003
        private const val TYPE_RELOAD = 100004
    }
}

package com.cytetor.lib.core.baseadapter.base

fun interface OnLoadMoreListener {
    /**
     * @param isReload true when the user tapped the reload view, false when the list reached
     * the loading footer
     */
    fun onLoadMore(isReload: Boolean)
}

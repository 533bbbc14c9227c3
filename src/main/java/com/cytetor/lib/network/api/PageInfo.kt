/*
 * One page of a paged response, with its position flags and rows.
 */
package com.cytetor.lib.network.api

data class PageInfo<T>(
    val totalRows: Int,
    val firstPage: Boolean,
    val lastPage: Boolean,
    val pageList: MutableList<T>
)

/*
 * Response envelope holding a status code, a message and a typed payload.
 */
package com.cytetor.lib.network

data class BaseResponse<T>(val code: Int, val msg: String, val data: T)

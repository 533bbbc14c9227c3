package com.cytetor.lib.network

/**
 * A response whose code is not 200 (see BaseVM.post).
 */
class FailException(val code: Int, val msg: String) : Exception(msg)

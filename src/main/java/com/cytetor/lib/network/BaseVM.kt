/*
 * Gives view models the shared ApiService and a post helper that turns a BaseResponse into its
 * data or a FailException.
 */
package com.cytetor.lib.network

import androidx.lifecycle.ViewModel
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.network.api.ApiService
import com.cytetor.lib.util.ToastUtil

open class BaseVM : ViewModel() {

    fun request(): ApiService {
        return RetrofitManager.service
    }

    fun <T> post(response: BaseResponse<T>, show: Boolean = false): T {
        if (response.code == 200) {
            return response.data
        }
        // Code 2 clears the stored token and toasts, then falls through: with show true a second
        // toast follows, and the call still throws.
        if(response.code == 2){
            putMMKV("", MMKVConstant.token)
            ToastUtil.showToast("token异常，请重新打开APP")
        }
        if(show) {
            ToastUtil.showToast(response.msg)
        }
        throw FailException(response.code, response.msg)
    }
}

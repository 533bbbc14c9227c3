/*
 * Builds each quiz request body with RequestParse.commonParse and sends it from a coroutine
 * started by launch. putAnswer's result, or null on failure, lands in the LiveData of the same
 * name; countAdd's result is dropped.
 */
package com.jalrinor.huanfu.vm

import androidx.lifecycle.MutableLiveData
import com.cytetor.lib.network.BaseVM
import com.cytetor.lib.network.intcepter.RequestParse
import com.cytetor.lib.network.launch

/**
 * Quiz requests. As in IdiomVM, a failed request writes null to its LiveData.
 */
class GuessVM : BaseVM() {

    val putAnswer = MutableLiveData<String?>()

    //答对上报
    fun putAnswer(id: Int) {
        val params = HashMap<String, Any>()
        params["idiomId"] = id
        val body = RequestParse.commonParse(params)
        launch({
            // With true, a failed response's message is also shown as a toast, as RequestTest
            // checks.
            putAnswer.value = post(request().putAnswer(body), true)
        }, {
            putAnswer.value = null
        })
    }

    //金币、活跃值、等级统计；结果无人观察
    fun countAdd(golden: Int, progress: Int, grade: Int) {
        val params = HashMap<String, Any>()
        params["golden"] = golden
        params["progress"] = progress
        params["grade"] = grade
        val body = RequestParse.commonParse(params)
        launch({
            post(request().countAdd(body))
        })
    }

}

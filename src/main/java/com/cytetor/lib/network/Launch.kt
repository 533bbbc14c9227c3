package com.cytetor.lib.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs block on viewModelScope (main thread); whatever it throws goes to error. Cancellation
 * (the ViewModel cleared) is not a failure and is not passed on.
 */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: (Throwable) -> Unit = {}
): Job = viewModelScope.launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error(e)
    }
}

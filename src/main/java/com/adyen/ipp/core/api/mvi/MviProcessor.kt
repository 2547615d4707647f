/*
 * Declares a processor, initialized in a coroutine scope, that takes user actions and emits
 * results through a shared flow.
 */
package com.adyen.ipp.core.api.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface MviProcessor<UserActionT : UserAction, ResultT : MviResult> {

    val resultFlow: SharedFlow<ResultT>

    fun initialize(coroutineScope: CoroutineScope, restart: Boolean = false)

    suspend fun process(userAction: UserActionT)
}

/*
 * Coordinates warm-up through one shared MutableStateFlow. warmUp runs WarmUpLambda inside a child
 * coroutine scope, which waits for the coroutines it starts. waitForWarmupToFinish suspends until
 * WarmUpFinishedFlow, built over that same state, emits.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.warmup.WarmUpManager
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class WarmUpManagerImpl(
    @JvmField val dispatcherProvider: CoroutineDispatcherProvider,
    @JvmField val localeSettings: LocaleSettings,
    @JvmField val stateHandler: TransactionStateHolder,
    @JvmField val logger: Logger
) : WarmUpManager {
    /**
     * Resumes on the first emitted element. If the flow never emits, the caller stays suspended.
     */
    override suspend fun waitForWarmupToFinish() {
        WarmUpFinishedFlow(state).first()
    }

    // The warm-up work runs in a prebuilt suspend lambda inside its own coroutine scope.
    @Suppress("UNCHECKED_CAST")
    override suspend fun warmUp(): Result<Unit, WarmUpManager.WarmUpManagerError> =
        coroutineScope(WarmUpLambda(this) as suspend CoroutineScope.() -> Result<Unit, WarmUpManager.WarmUpManagerError>)

    /**
     * Starts at WarmUpIdle and is created at construction, so it exists before either method runs.
     */
    @JvmField
    val state = MutableStateFlow<WarmUpState>(WarmUpIdle)
}

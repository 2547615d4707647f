package com.adyen.ipp.core.api.android.app

import com.adyen.ipp.core.api.startup.StartupAgent
import kotlinx.coroutines.flow.StateFlow

/**
 * API for monitoring and handling foreground state of different apps running in an IPP environment:
 * - the merchant app
 * - IPP app
 *
 * When at least one of the apps is in the foreground, the [state] will be [LifecycleState.Foreground], else
 * [LifecycleState.Background].
 */
interface AppForegroundHandler : StartupAgent {
    val state: StateFlow<LifecycleState>
    /**
     * Updates count up and down, so each Foreground call must later be matched by one Background
     * call for the same process.
     */
    fun updateIppProcessState(newState: LifecycleState)
    fun updateMerchantProcessState(newState: LifecycleState)

    sealed interface LifecycleState {
        data object Foreground : LifecycleState
        data object Background : LifecycleState
    }
}

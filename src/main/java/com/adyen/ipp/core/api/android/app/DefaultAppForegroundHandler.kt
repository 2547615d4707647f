/*
 * Tracks whether the IPP process or the merchant app is in the foreground, keeping one counter for
 * each and deriving one state from both. Once onStart registers the callbacks, activity starts and
 * stops in this process drive the IPP counter. The merchant counter changes only through
 * updateMerchantProcessState calls. The derived state is Foreground while either counter is above
 * zero.
 */
package com.adyen.ipp.core.api.android.app

import android.app.Activity
import android.app.Application
import com.adyen.ipp.core.api.android.app.AppForegroundHandler.LifecycleState
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Implementation of [AppForegroundHandler].
 *
 * This implementation relies on counters to determine the foreground state.
 * Each counter is incremented when an activity is started and decremented (not below zero) when an activity is stopped.
 *
 * We actually observe lifecycle on the IPP process.
 */
internal class DefaultAppForegroundHandler(
    override val name: String = "AppForegroundHandler",
    private val application: Application,
    applicationScope: CoroutineScope
) : AppForegroundHandler {
    private val ippProcessCount = MutableStateFlow(0)
    private val merchantProcessCount = MutableStateFlow(0)

    /**
     * Each start adds one and each stop subtracts one. With two started activities, stopping one
     * leaves the count at 1, so the state stays Foreground.
     */
    private val lifecycleCallback = object : ActivityLifecycleCallbacksAdapter {
        override fun onActivityStarted(activity: Activity) =
            updateIppProcessState(LifecycleState.Foreground)

        override fun onActivityStopped(activity: Activity) =
            updateIppProcessState(LifecycleState.Background)
    }

    /**
     * Starts lazily in applicationScope and holds Background until the first collector arrives.
     * For example, an IPP count of 0 and a merchant count of 2 gives Foreground.
     */
    override val state: StateFlow<LifecycleState> = combine(
        ippProcessCount,
        merchantProcessCount
    ) { ippCount, merchantCount ->
        if (ippCount <= 0 && merchantCount <= 0) LifecycleState.Background else LifecycleState.Foreground
    }.stateIn(
        scope = applicationScope,
        started = SharingStarted.Lazily,
        initialValue = LifecycleState.Background
    )

    override fun onStart() =
        application.registerActivityLifecycleCallbacks(lifecycleCallback)

    override fun onStop() =
        application.unregisterActivityLifecycleCallbacks(lifecycleCallback)

    /**
     * The update is atomic. A Background call with the counter already at 0 leaves it at 0, so it
     * never goes negative.
     */
    override fun updateIppProcessState(newState: LifecycleState) =
        ippProcessCount.update { current ->
            if (newState == LifecycleState.Foreground) current + 1 else max(current - 1, 0)
        }

    override fun updateMerchantProcessState(newState: LifecycleState) =
        merchantProcessCount.update { current ->
            if (newState == LifecycleState.Foreground) current + 1 else max(current - 1, 0)
        }
}

/*
 * Performs one-time SDK setup under a shared mutex: it finds the authentication service, runs the
 * initialization requirement checks, stores the context and sets the initialized flag, then starts
 * lifecycle handling and a service-state collector. Any failure is emitted to the initialization
 * state and ends the call without setting the flag. Every call that gets past setup hands an
 * InitDurationLogger to withInitializedService to report the elapsed time.
 */
package com.adyen.ipp.pos

import android.content.Context
import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.api.initialization.InitializationFailure
import com.adyen.ipp.api.initialization.InitializationState
import com.adyen.ipp.core.logging.api.i
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.time.TimeSource

internal class SdkSetupLambda(private val context: Context) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        // Holding initMutex over the whole check-and-set stops two concurrent callers from both
        // seeing sdkInitialized as false and running setup twice.
        InPersonPayments.initMutex.withLock {
                val startMark = TimeSource.Monotonic.markNow()
                // Setup runs only once; every successful call still reports the elapsed time.
                if (!InPersonPayments.sdkInitialized) {
                    InPersonPayments.logger.i("IPP.InPersonPayments", "SDK setup started.")
                    val intent = InPersonPayments.findAuthService(context)
                    // Returning here also releases the lock and leaves sdkInitialized false, so a
                    // later call will retry setup from the start.
                    if (intent == null) {
                        InPersonPayments.initializationState.emit(InitializationState.FailedInitialization(listOf(InitializationFailure.AuthenticationServiceNotFound)))
                        return
                    }
                    InPersonPayments.authServiceIntent = intent
                    val failures = InPersonPayments.initializationRequirementsFactory(context).performChecks()
                    if (failures.isNotEmpty()) {
                        InPersonPayments.initializationState.emit(InitializationState.FailedInitialization(failures))
                        return
                    }
                    // These are assigned only after every check has passed, so a failed attempt
                    // leaves no partial state behind.
                    InPersonPayments.applicationContext = context
                    InPersonPayments.sdkInitialized = true
                    withContext(Dispatchers.Main) { InPersonPayments.processLifecycleOwner() }
                    // The collector is launched in the caller's scope, so it outlives this call
                    // and stops only when that scope is cancelled.
                    scope.launch { ServiceStateCollector().collect() }
                    InPersonPayments.logger.i("IPP.InPersonPayments", "SDK setup completed.")
                }
                InPersonPayments.withInitializedService { InitDurationLogger(startMark).invoke(this) }
                Unit
            }
        return Unit
    }
}

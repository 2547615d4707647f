/*
 * Cancelling state of the tap-to-pay machine, a DefaultAdyenState over TapToPayEvent that adopts
 * KernelCancellingState and so reports itself as not cancellable. The public constructor passes
 * its four dependencies to a native helper, whose array supplies the state's name and child mode,
 * and init then hands the object back to native code. onState and the companion's suspend-style
 * step a are native; a's state and event parameters match the owner and event fields of
 * MonitoringCancellationContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import com.adyen.ipp.api.internal.attestation.ClearSensitiveDataUseCase
import com.adyen.ipp.api.internal.payment.usecase.CancelTransactionUseCase
import com.adyen.ipp.core.api.machine.DefaultAdyenState
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import com.adyen.ipp.t2p.mvi.statemachine.TapToPayEvent
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.nsk.kstatemachine.state.ChildMode

/**
 * nativeArgs index 2 must be a String and index 0 a ChildMode for the DefaultAdyenState
 * constructor; a wrong type throws ClassCastException.
 */
class KernelCancellingStateImpl
// Super-constructor arguments are prepared by the native loader.
private constructor(
    nativeArgs: Array<Any?>
) : DefaultAdyenState<TapToPayEvent>(nativeArgs[2] as String, nativeArgs[0] as ChildMode),
    TapToPayInternalState.KernelCancellingState {

    // No Kotlin code here assigns these; the constructor only forwards the dependencies to the
    // native helper. Reading one before it is set throws UninitializedPropertyAccessException.
    lateinit var traceParentHelper: TraceParentPspReferenceRepositoryHelper
    lateinit var clearSensitiveData: ClearSensitiveDataUseCase
    lateinit var cancelTransaction: CancelTransactionUseCase
    lateinit var logger: Logger

    // This is the only public way to build the state; all four dependencies go to native code
    // before the superclass exists.
    constructor(
        traceParentHelper: TraceParentPspReferenceRepositoryHelper,
        clearSensitiveData: ClearSensitiveDataUseCase,
        cancelTransaction: CancelTransactionUseCase,
        logger: Logger
    ) : this(`$ipp_pttp$B321da7e4`(traceParentHelper, clearSensitiveData, cancelTransaction, logger))

    init {
        // The lateinit fields have no initializers, so this call is not ordered against any field
        // defaults.
        `$ipp_pttp$E321da7e4`(this, nativeArgs)
    }

    // Native override that takes the scope and the triggering event and returns a Job, which
    // callers can join or cancel.
    external override fun onState(scope: CoroutineScope, event: TapToPayEvent): Job

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            // Loads ipp_pttp during class initialization so onState, a and the constructor helpers
            // are bound before use.
            Loader.l(-659537950)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B321da7e4`(
            p0: TraceParentPspReferenceRepositoryHelper,
            p1: ClearSensitiveDataUseCase,
            p2: CancelTransactionUseCase,
            p3: Logger
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E321da7e4`(p0: Any?, p1: Any?)

        /**
         * Suspending cancellation step for [event], resumed through [continuation].
         */
        @JvmStatic
        external fun a(
            state: KernelCancellingStateImpl,
            event: TapToPayInternalEvent.MonitoringCancellationEvent,
            continuation: ContinuationImpl
        ): Any?
    }
}

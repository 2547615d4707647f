/*
 * Coroutine suspend lambda carrying a TransactionCancelState and a CancellationEvent, with its
 * body run through JNI in the ipp_pttp library. Construction first gets superclass arguments from
 * a native helper, and then passes the object and the array back to native code in the init block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import com.adyen.ipp.t2p.mvi.statemachine.CancellationEvent
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Reads index 1 as a Value for the arity and index 3 as the completion continuation, so nativeArgs
 * needs four or more entries of those types.
 */
class CancellingEventLambda
// Super-constructor arguments are prepared by the native loader.
private constructor(
    @JvmField val handler: TransactionCancelState,
    @JvmField val cancellationEvent: CancellationEvent,
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[1] as Value).i, nativeArgs[3] as Continuation<Any?>?), (Any?, Any?) -> Any? {
    @JvmField var label: Int = 0
    // Has the same type as handler; as a @JvmField it starts as null and is open to native code.
    @JvmField var pendingHandler: TransactionCancelState? = null

    constructor(
        handler: TransactionCancelState,
        cancellationEvent: CancellationEvent,
        completion: Continuation<*>?
    ) : this(handler, cancellationEvent, `$ipp_pttp$B3d2b1d6d`(handler, cancellationEvent, completion))

    init {
        // Runs after the field initializers, so a value the native call writes to label or
        // pendingHandler is kept.
        `$ipp_pttp$E3d2b1d6d`(this, nativeArgs)
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            // Loaded during class initialization, ahead of the first native helper call from the
            // constructor.
            System.loadLibrary("ipp_pttp")
            Loader.l(-932041922)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B3d2b1d6d`(
            p0: TransactionCancelState,
            p1: CancellationEvent,
            p2: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E3d2b1d6d`(p0: Any?, p1: Any?)
    }
}

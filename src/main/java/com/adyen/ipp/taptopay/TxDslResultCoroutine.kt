/*
 * Suspend lambda that captures a StateMachineRunner and a TxDSLResult, with create, invoke and
 * invokeSuspend native. The public constructor gets a state array from the B function. The private
 * constructor takes the arity from slot 1 and the completion from slot 3. init then gives the new
 * object and the array to the E function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.adyen.ipp.t2p.mvi.statemachine.internal.StateMachineRunner
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The superclass arguments are prepared on the native side.
class TxDslResultCoroutine private constructor(
    @JvmField val stateMachine: StateMachineRunner,
    @JvmField val result: TxDSLResult,
    nativeState: Array<Any?>
) : SuspendLambda((nativeState[1] as Value).i, nativeState[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Initialized before init runs, so the E function can change it without being overwritten.
     */
    @JvmField
    var label: Int = 0

    init {
        // Runs after stateMachine and result are assigned.
        `$ipp_pttp$Eaf7ab016`(this, nativeState)
    }

    /**
     * Public path; the built array feeds both the superclass call and init.
     */
    constructor(stateMachine: StateMachineRunner, result: TxDSLResult, completion: Continuation<Any?>?) :
        this(stateMachine, result, `$ipp_pttp$Baf7ab016`(stateMachine, result, completion))

    /**
     * Native entry points; the Function2 form takes a receiver and the completion.
     */
    public override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    public override external fun invoke(receiver: Any?, completion: Any?): Any?
    public override external fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // The library is loaded when the class initializes, ahead of the first B call.
            System.loadLibrary("ipp_pttp")
            Loader.l(752113093)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Baf7ab016`(
            stateMachine: StateMachineRunner,
            result: TxDSLResult,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Eaf7ab016`(target: Any?, state: Any?)
    }
}

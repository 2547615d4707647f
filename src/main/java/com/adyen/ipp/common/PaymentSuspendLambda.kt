/*
 * A three-argument suspend lambda for a TransactionModeHandlerImpl, built in two steps. The
 * secondary constructor passes completion and owner to the external $ipp_pc$B1a15344d, which
 * returns a state array. The private constructor reads the arity from the Value at state[2] and
 * the completion from state[1], and init gives this and the array to $ipp_pc$E1a15344d. invoke and
 * invokeSuspend are external, and Loader.l runs once when the class is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

class PaymentSuspendLambda private constructor(
    val owner: TransactionModeHandlerImpl,
    state: Array<Any?>
) : SuspendLambda((state[2] as Value).i, state[1] as Continuation<Any?>?), Function3<Any?, Any?, Any?, Any?> {
    var label: Int = 0
    var firstValue: Any? = null
    var secondValue: Any? = null

    /**
     * Placed after label, firstValue and secondValue so that their defaults are set before the
     * external call sees the instance.
     */
    init {
        `$ipp_pc$E1a15344d`(this, state)
    }

    constructor(completion: Continuation<Any?>?, owner: TransactionModeHandlerImpl) :
        this(owner, `$ipp_pc$B1a15344d`(completion, owner))

    public external override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-185000456)
        }

        @JvmStatic
        private external fun `$ipp_pc$B1a15344d`(p0: Continuation<*>?, p1: TransactionModeHandlerImpl?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E1a15344d`(p0: Any?, p1: Any?)
    }
}

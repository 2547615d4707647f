/*
 * Suspend lambda bound to a PaymentActivity, whose create, invoke and invokeSuspend are all
 * external native methods. Construction takes two native steps. A static helper builds a state
 * array before the super call, and a second helper receives the new object and that same array in
 * init. The companion initializer calls Loader.l, so these natives are loaded before any instance
 * is created.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package com.adyen.ipp.pos

import com.adyen.ipp.ui.PaymentActivity
import ipp_pm.Loader
import ipp_pm.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Coroutine lambda whose body lives in native code; the native pre-call supplies the super constructor arguments.
class PaymentActivityLambda private constructor(
    @JvmField val activity: PaymentActivity,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * From the helper's array, state[1] supplies the arity through Value.i and state[2] supplies
     * the completion continuation passed to SuspendLambda.
     */
    constructor(activity: PaymentActivity, continuation: Continuation<*>) :
        this(activity, `$ipp_pm$B9cdc9611`(activity, continuation))

    init {
        `$ipp_pm$E9cdc9611`(this, state)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(596072095)
        }

        @JvmStatic
        private external fun `$ipp_pm$B9cdc9611`(activity: PaymentActivity, continuation: Continuation<*>): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pm$E9cdc9611`(lambda: Any?, state: Any?)

    }

}

/*
 * A two-argument suspend lambda that holds an action and does all of its work in native code: its
 * setup, create, invoke and invokeSuspend. The secondary constructor gets a state array from a
 * native helper. The private constructor reads the arity from slot 1 and the completion from slot
 * 2 to build the SuspendLambda. The init block then passes the instance and that array back to
 * native code. The companion initializer calls Loader.l when the class loads, before any instance
 * exists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ActionCollectorLambda private constructor(
    @JvmField val action: Function1<*, *>,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    constructor(
        action: Function1<*, *>,
        continuation: Continuation<*>
    ) : this(
        action,
        `$ipp_pc$B3e98448f`(action, continuation)
    )

    init {
        // Native code completes the construction.
        `$ipp_pc$E3e98448f`(this, state)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    external override fun invoke(p1: Any?, p2: Any?): Any?
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(1576287708)
        }

        @JvmStatic
        private external fun `$ipp_pc$B3e98448f`(p0: Function1<*, *>, p1: Continuation<*>): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E3e98448f`(p0: Any?, p1: Any?)
    }
}

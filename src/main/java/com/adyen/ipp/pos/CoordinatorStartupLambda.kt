/*
 * A suspend lambda over a DefaultStartupCoordinator whose body and construction live in native
 * code. The public constructor asks the native hook for a state array and then passes it to the
 * private constructor. That private constructor feeds the state into the superclass, and then into
 * the native init hook together with the new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.pos

import com.adyen.ipp.startup.DefaultStartupCoordinator
import ipp_pm.Loader
import ipp_pm.Value
import kotlin.Function2
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The native entry hook supplies the arity (index 1) and the completion (index 2) passed to the super constructor.
internal class CoordinatorStartupLambda private constructor(
    @JvmField val coordinator: DefaultStartupCoordinator,
    constructorState: Array<Any?>,
) : SuspendLambda((constructorState[1] as Value).i, constructorState[2] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * A mutable public field with no Kotlin-side writes; native code can reach it through the
     * instance it receives during init.
     */
    @JvmField
    var pendingValue: Any? = null

    /**
     * The state array is built before the primary constructor runs, so the superclass arguments
     * can be read from it.
     */
    constructor(coordinator: DefaultStartupCoordinator, completion: Continuation<Any?>?) :
        this(coordinator, `$ipp_pm$B8995ade2`(coordinator, completion))

    init {
        // Runs after pendingValue is initialised, so native code sees it as null.
        `$ipp_pm$E8995ade2`(this, constructorState)
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /**
     * Two-argument entry point required by Function2; its body is native.
     */
    external override fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            // Runs once when the companion is initialised.
            Loader.l(-598450620)
        }

        @JvmStatic
        private external fun `$ipp_pm$B8995ade2`(
            coordinator: DefaultStartupCoordinator?,
            completion: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pm$E8995ade2`(lambda: Any?, state: Any?)
    }
}

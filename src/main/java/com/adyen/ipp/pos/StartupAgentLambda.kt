/*
 * Native code both creates this suspend lambda over a StartupAgent and runs its body. The public
 * constructor asks a native hook for a state array. The private constructor takes the superclass
 * arity and completion from that array. The init block then passes the instance and the same array
 * to a second native hook.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.pos

import com.adyen.ipp.core.api.startup.StartupAgent
import ipp_pm.Loader
import ipp_pm.Value
import kotlin.Function2
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The native entry hook supplies the arity (index 1) and the completion (index 2) passed to the super constructor.
class StartupAgentLambda private constructor(
    @JvmField val agent: StartupAgent,
    constructorState: Array<Any?>,
) : SuspendLambda((constructorState[1] as Value).i, constructorState[2] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {
    /**
     * Mutable public field starting at 0; native code can reach it through the instance passed
     * during init.
     */
    @JvmField
    var label = 0

    /**
     * The state is computed before delegation, so the superclass call can read from it.
     */
    constructor(agent: StartupAgent, completion: Continuation<Any?>?) :
        this(agent, `$ipp_pm$Bb35511fe`(agent, completion))

    init {
        // Runs after label is set to 0.
        `$ipp_pm$Eb35511fe`(this, constructorState)
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            // Runs once when the companion is initialised.
            Loader.l(1442707970)
        }

        @JvmStatic
        private external fun `$ipp_pm$Bb35511fe`(agent: StartupAgent?, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pm$Eb35511fe`(lambda: Any?, state: Any?)
    }
}

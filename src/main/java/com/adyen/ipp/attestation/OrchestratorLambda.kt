/*
 * A scope-taking suspend block that captures an OrchestratorRunner and a FlowOrchestrator. The
 * public constructor computes the state with `$ipp_maa$B3cd7d254` before the private constructor
 * runs. The private constructor passes that state to SuspendLambda and then, from init, to
 * `$ipp_maa$E3cd7d254`. The body lives in the native invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import ipp_maa.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Arity comes from index 1, via Value, and the completion from index 3. Any other layout of the
 * array throws during superclass construction.
 */
class OrchestratorLambda private constructor(
    runner: OrchestratorRunner,
    orchestrator: FlowOrchestrator,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>),
    (CoroutineScope, Continuation<Unit>) -> Any? {

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val `this$0`: OrchestratorRunner = runner

    @JvmField
    internal val `$orchestrator`: FlowOrchestrator = orchestrator

    constructor(
        runner: OrchestratorRunner,
        orchestrator: FlowOrchestrator,
        continuation: Continuation<OrchestratorLambda>,
    ) : this(runner, orchestrator, `$ipp_maa$B3cd7d254`(runner, orchestrator, continuation))

    /**
     * Runs after label, this$0 and $orchestrator are set, so reordering these declarations after
     * init would change what the native call sees.
     */
    init {
        // Native code finishes the setup from the prepared state.
        `$ipp_maa$E3cd7d254`(this, state)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any?

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(333188515)
        }

        @JvmStatic
        external fun `$ipp_maa$B3cd7d254`(
            runner: OrchestratorRunner,
            orchestrator: FlowOrchestrator,
            completion: Continuation<*>,
        ): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$E3cd7d254`(target: Any?, state: Any?)
    }
}

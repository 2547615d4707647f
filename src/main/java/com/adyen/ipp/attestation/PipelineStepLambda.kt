/*
 * A scope-taking suspend block that keeps two outer references, a PipelineStepRunner as this$0 and
 * a PipelineStepTask as this$1. Construction prepares the state through `$ipp_maa$B3b7410cf`,
 * builds SuspendLambda from it and finishes through `$ipp_maa$E3b7410cf` in init. create, invoke
 * and invokeSuspend are native.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import ipp_maa.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Index 1, through Value, supplies the arity and index 3 the completion. A mismatch in either slot
 * throws before this$0 or this$1 is set.
 */
class PipelineStepLambda private constructor(
    runner: PipelineStepRunner,
    task: PipelineStepTask,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>),
    (CoroutineScope, Continuation<Unit>) -> Any? {

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val `this$0`: PipelineStepRunner = runner

    /**
     * Runs in declaration order after this$0, so both references are set before init calls native
     * code.
     */
    @JvmField
    internal val `this$1`: PipelineStepTask = task

    constructor(
        runner: PipelineStepRunner,
        task: PipelineStepTask,
        continuation: Continuation<PipelineStepLambda>,
    ) : this(runner, task, `$ipp_maa$B3b7410cf`(runner, task, continuation))

    init {
        // Native code finishes the setup from the prepared state.
        `$ipp_maa$E3b7410cf`(this, state)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any?

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(1320303055)
        }

        @JvmStatic
        external fun `$ipp_maa$B3b7410cf`(
            runner: PipelineStepRunner,
            task: PipelineStepTask,
            completion: Continuation<*>,
        ): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$E3b7410cf`(target: Any?, state: Any?)
    }
}

/*
 * A scope-taking suspend block over a ThreatPipeline, owned by a PipelineLauncher. Unlike
 * ContextLambda, the captured pipeline comes first and the owner second. That order holds in both
 * constructors and in the `$ipp_maa$B3f3c5a80` call, so all three must stay aligned. Setup
 * finishes in init through `$ipp_maa$E3f3c5a80`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import ipp_maa.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * SuspendLambda is built from index 1 (read through Value) and index 3 (the completion) of the
 * prepared array. A short array or a wrong type throws here.
 */
class PipelineLambda private constructor(
    pipeline: ThreatPipeline,
    launcher: PipelineLauncher,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>),
    (CoroutineScope, Continuation<Unit>) -> Any? {

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val `$pipeline`: ThreatPipeline = pipeline

    @JvmField
    internal val `this$0`: PipelineLauncher = launcher

    /**
     * The B function must run before the private constructor, because its array is what the
     * superclass call consumes.
     */
    constructor(
        pipeline: ThreatPipeline,
        launcher: PipelineLauncher,
        continuation: Continuation<PipelineLambda>,
    ) : this(pipeline, launcher, `$ipp_maa$B3f3c5a80`(pipeline, launcher, continuation))

    init {
        // Native code finishes the setup from the prepared state.
        `$ipp_maa$E3f3c5a80`(this, state)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any?

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-697298630)
        }

        @JvmStatic
        external fun `$ipp_maa$B3f3c5a80`(
            pipeline: ThreatPipeline,
            launcher: PipelineLauncher,
            completion: Continuation<*>,
        ): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$E3f3c5a80`(target: Any?, state: Any?)
    }
}

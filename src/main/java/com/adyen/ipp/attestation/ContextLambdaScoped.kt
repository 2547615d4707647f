/*
 * Has the same shape as ContextLambda: a scope-taking suspend block over a ThreatPipeline and a
 * PipelineContext. Its setup goes through its own pair, `$ipp_maa$B41c69d79` and
 * `$ipp_maa$E41c69d79`. create, invoke and invokeSuspend are all native, so the Kotlin side only
 * fixes construction order and the captured references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import ipp_maa.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The superclass reads the prepared array at index 1, cast to Value, and at index 3, cast to
 * Continuation. A missing slot or a mismatched type fails here with an exception, before this$0 or
 * $context is assigned.
 */
class ContextLambdaScoped private constructor(
    pipeline: ThreatPipeline,
    context: PipelineContext,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>),
    (CoroutineScope, Continuation<Unit>) -> Any? {

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val `this$0`: ThreatPipeline = pipeline

    @JvmField
    internal val `$context`: PipelineContext = context

    constructor(
        pipeline: ThreatPipeline,
        context: PipelineContext,
        continuation: Continuation<ContextLambdaScoped>,
    ) : this(pipeline, context, `$ipp_maa$B41c69d79`(pipeline, context, continuation))

    /**
     * Placed after the property initializers so that label, this$0 and $context already hold their
     * values when the native setup runs.
     */
    init {
        // Native code finishes the setup from the prepared state.
        `$ipp_maa$E41c69d79`(this, state)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any?

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-1467232270)
        }

        @JvmStatic
        external fun `$ipp_maa$B41c69d79`(
            pipeline: ThreatPipeline,
            context: PipelineContext,
            completion: Continuation<*>,
        ): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$E41c69d79`(target: Any?, state: Any?)
    }
}

/*
 * Runs PipelineInput through stages and CheckRule lists against a PipelineContext, with every
 * runner native. Construction hands the threats list and logger to a native builder and applies
 * its result to this instance. The Kotlin code never assigns the fields, including a
 * MutableSharedFlow and a SharedFlow, so they stay unset until that step. Overloads run one stage,
 * one rule, a list of rules or a whole input, some with an async flag. The only overload without a
 * continuation takes an AttestationTrigger.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.logging.api.Logger
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal class ThreatPipeline(
    threats: List<*>,
    logger: Logger,
) {
    lateinit var threats: List<*>
    lateinit var logger: Logger
    /**
     * Both flows are lateinit, so collecting from either before the native apply step throws
     * instead of suspending.
     */
    lateinit var mutableEvents: MutableSharedFlow<*>
    lateinit var events: SharedFlow<*>

    init {
        // The native side builds the initial state and applies it to this instance.
        val state = `$ipp_maa$B3edaee60`(threats, logger)
        `$ipp_maa$E3edaee60`(this, state)
    }

    external fun a(stage: PipelineStage, context: PipelineContext, continuation: ContinuationImpl): Any?

    external fun a(
        input: PipelineInput,
        context: PipelineContext,
        async: Boolean,
        continuation: ContinuationImpl,
    ): Any?

    external fun a(rule: CheckRule, context: PipelineContext, continuation: ContinuationImpl): Any?

    external fun a(rules: List<*>, context: PipelineContext, continuation: ContinuationImpl): Any?

    external fun a(
        rules: List<*>,
        context: PipelineContext,
        async: Boolean,
        continuation: ContinuationImpl,
    ): Any?

    external fun a(input: PipelineInput, trigger: AttestationTrigger, async: Boolean)

    /**
     * Because toString is native as well, logging or string-formatting the pipeline calls into
     * native code.
     */
    override external fun toString(): String

    companion object {
        init {
            Loader.l(1440353655)
        }

        @JvmStatic
        private external fun `$ipp_maa$B3edaee60`(threats: List<*>, logger: Logger): Array<Any?>

        @JvmStatic
        private external fun `$ipp_maa$E3edaee60`(instance: Any?, state: Any?)
    }
}

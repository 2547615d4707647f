/*
 * Implements CheckRule with a native name and native checks: one evaluates a PipelineContext
 * directly to a nullable Boolean, one evaluates it through a continuation, and a third takes a
 * single AdyenThreat. Construction passes all four arguments to a native builder and applies its
 * result to this instance, so Kotlin itself never stores the constructor parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.maa.api.model.AdyenThreat
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.Json

internal class ThreatEvaluator(
    enabled: Boolean,
    json: Json,
    logger: Logger,
    threatSource: AdyenThreatSource,
) : CheckRule {
    /**
     * Until the native apply step runs, this reads false, whereas the lateinit fields below throw
     * if read that early.
     */
    @JvmField
    var enabled: Boolean = false
    lateinit var json: Json
    lateinit var logger: Logger
    lateinit var threatSource: AdyenThreatSource

    init {
        // The native side builds the initial state and applies it to this instance.
        val state = `$ipp_maa$B82984e43`(enabled, json, logger, threatSource)
        `$ipp_maa$E82984e43`(this, state)
    }

    override external fun a(data: PipelineContext): Boolean?

    external fun a(threat: AdyenThreat, continuation: ContinuationImpl): Any?

    override external fun a(context: PipelineContext, continuation: ContinuationImpl): Any?

    override val name: String
        external get

    companion object {
        init {
            Loader.l(483594496)
        }

        @JvmStatic
        private external fun `$ipp_maa$B82984e43`(
            enabled: Boolean,
            json: Json,
            logger: Logger,
            threatSource: AdyenThreatSource,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_maa$E82984e43`(instance: Any?, state: Any?)
    }
}

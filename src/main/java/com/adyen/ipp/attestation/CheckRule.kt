@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A named check that a ThreatPipeline runs on its context: a quick answer (null when it can't
 * tell) and the suspending check (the caller's continuation, result or COROUTINE_SUSPENDED).
 */
interface CheckRule {
    val name: String

    fun a(context: PipelineContext): Boolean?

    fun a(context: PipelineContext, continuation: ContinuationImpl): Any?
}

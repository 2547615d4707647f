/*
 * Carries a suspended ThreatPipeline call. It keeps four untyped references and one Boolean next
 * to result and label, all as @JvmField fields, so code outside Kotlin reads and writes them
 * directly without accessors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PipelineContinuation(
    @JvmField val pipeline: ThreatPipeline,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var savedFourth: Any? = null

    @JvmField
    var savedFlag: Boolean = false

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-698031189)
        }
    }
}

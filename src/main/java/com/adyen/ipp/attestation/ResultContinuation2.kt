/*
 * Saves a suspended AttestationManager call's locals: two untyped references, a result-library
 * Result in outcome, plus result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import com.github.michaelbull.result.Result
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation2(
    @JvmField val manager: AttestationManager,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var savedFirst: Any? = null

    var outcome: Result<*, *>? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * The imported Result shadows kotlin.Result, so the override names the standard type in full.
     * Without the qualifier the signature would no longer match invokeSuspend.
     */
    public external override fun invokeSuspend(value: kotlin.Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-678664035)
        }
    }
}

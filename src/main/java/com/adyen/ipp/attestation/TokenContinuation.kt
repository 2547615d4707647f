/*
 * Saves a suspended TokenHandler call's TokenResult, result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The completion is a plain Continuation<Any?>, which ContinuationImpl's constructor accepts
 * directly.
 */
class TokenContinuation(
    @JvmField val handler: TokenHandler,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    @JvmField
    var tokenResult: TokenResult? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(2123195568)
        }
    }
}

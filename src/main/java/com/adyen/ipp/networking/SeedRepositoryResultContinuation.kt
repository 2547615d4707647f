/*
 * Resumes a suspended SeedRepository call that keeps only the resume result and the state label
 * across the suspension; invokeSuspend is native and is linked once the class initialiser loads
 * the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SeedRepositoryResultContinuation(
    @JvmField val repository: SeedRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(986296429)
        }
    }
}

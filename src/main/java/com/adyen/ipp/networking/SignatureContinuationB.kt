@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Has the same fields as SignatureContinuation for the same ContentNegotiator owner. It is a
 * separate frame class with its own Loader.l registration and its own native invokeSuspend.
 */
class SignatureContinuationB(
    @JvmField val owner: ContentNegotiator,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Starts at 0; its JVM name and Int type are fixed by this declaration.
     */
    @JvmField var label: Int = 0
    // Values kept across suspension points.
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-641200290)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}

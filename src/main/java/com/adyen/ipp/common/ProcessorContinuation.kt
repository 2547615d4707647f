/*
 * Holds the state of a suspended KeyLoaderImpl call across resumes in three saved slots, the last
 * result and label. Each resume step runs in the external invokeSuspend, not in Kotlin.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessorContinuation(
    @JvmField val keyLoader: KeyLoaderImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Returns COROUTINE_SUSPENDED to keep waiting, or the finished value for the completion.
     */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            // Registers the native methods of this class
            Loader.l(-1209881989)
        }
    }
}

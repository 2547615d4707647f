/*
 * Holds the resumable state of another suspended call on a KeyLoaderImpl. The library drives it
 * through the native invokeSuspend and then hands the outcome to the completion continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfigContinuation2(@JvmField val keyLoader: KeyLoaderImpl, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Runs Loader.l once, during class initialization, before any instance's native method
        // runs.
        init {
            Loader.l(1602221828)
        }
    }

    @JvmField
    var firstSpill: Any? = null

    @JvmField
    var secondSpill: Any? = null

    @JvmField
    var thirdSpill: Any? = null

    /**
     * result and label are open to native code and start as null and 0.
     */
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0
}

/*
 * Holds the state of a suspended call on an EncryptedFileStorage. The library resumes it through
 * the native invokeSuspend and then passes the outcome to the completion continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LookupContinuation(
    @JvmField val storage: EncryptedFileStorage,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {


    external override fun invokeSuspend(result: Result<Any?>): Any?
    companion object {
        init {
            Loader.l(841029679)
        }
    }

    /**
     * result and label are public for native code and start as null and 0.
     */
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0
}

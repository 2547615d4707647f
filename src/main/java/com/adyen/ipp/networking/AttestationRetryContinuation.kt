// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * owner is final and set once, so every resume of this frame sees the same
 * AttestationRequestPreparerImpl; completion receives the final result or exception.
 */
class AttestationRetryContinuation(
    @JvmField val owner: AttestationRequestPreparerImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Starts at 0; invokeSuspend is the only method in this class, so how the value changes is
     * decided in native code.
     */
    @JvmField
    var state: Int = 0

    @JvmField
    var tempA: Any? = null

    @JvmField
    var tempB: Any? = null

    @JvmField
    var tempC: Any? = null

    @JvmField
    var tempD: Any? = null

    @JvmField
    var tempE: Any? = null

    @JvmField
    var tempF: Any? = null

    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // If ipp_n cannot be found, this throws UnsatisfiedLinkError, which fails class
            // initialization; later uses of the class then fail with NoClassDefFoundError.
            System.loadLibrary("ipp_n")
            Loader.l(1011934213)
        }
    }
}

// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Like ResponseParseContinuation, it is owned by a RequestExecutor. It holds a typeName string, a
 * savedResult slot and five untyped slots, all public and null at start.
 */
class TypedRequestContinuation(
    @JvmField val owner: RequestExecutor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var state: Int = 0

    @JvmField
    var typeName: String? = null

    @JvmField
    var savedResult: Any? = null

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

    /**
     * Called by resumeWith with each outcome; an exception thrown here completes the frame
     * exceptionally, and the exception is passed on to completion.
     */
    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-2053596580)
        }
    }
}

// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import io.ktor.util.reflect.TypeInfo
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Besides owner, it has a separate mutable handler slot of the same ContentNegotiator type, which
 * starts null and need not equal owner.
 */
class ContentNegotiationContinuation(
    @JvmField val owner: ContentNegotiator,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var state: Int = 0

    @JvmField
    var handler: ContentNegotiator? = null

    /**
     * typeInfo and payload are typed slots; like every reference field in this class, they start
     * null until set.
     */
    @JvmField
    var typeInfo: TypeInfo? = null

    @JvmField
    var payload: RequestBodyHolder? = null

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

    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // Loads ipp_n during class initialization, so the library is in place before
            // invokeSuspend is first called.
            System.loadLibrary("ipp_n")
            Loader.l(-287859686)
        }
    }
}

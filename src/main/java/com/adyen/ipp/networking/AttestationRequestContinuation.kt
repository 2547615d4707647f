// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.attestation.AttestationRequestBody
import io.ktor.client.request.HttpRequestBuilder
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * As a ContinuationImpl it is driven by the stdlib's resumeWith. Each resume calls invokeSuspend
 * with the outcome, and once that returns anything other than COROUTINE_SUSPENDED, or throws, the
 * outcome is passed on to completion.
 */
class AttestationRequestContinuation(
    @JvmField val owner: AttestationRequestPreparerImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Zero for a fresh frame. Like every mutable field in this class, it is a plain public JVM
     * field with no accessors.
     */
    @JvmField
    var state: Int = 0

    @JvmField
    var requestBuilder: HttpRequestBuilder? = null

    @JvmField
    var body: AttestationRequestBody? = null

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var handler: ResourceRef? = null

    @JvmField
    var response: Any? = null

    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // A repeat load of ipp_n in the same class loader is ignored, so each class that loads
            // the library for itself adds no extra work.
            System.loadLibrary("ipp_n")
            Loader.l(919641438)
        }
    }
}

/*
 * Carries a CertificateLookup call across suspension points. The three untyped slots and the typed
 * error hold values that must outlive a suspend, result receives the resume value, and label
 * records where to continue; invokeSuspend runs in native code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.model.AuthenticationError
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CertificateLookupContinuation(
    @JvmField val owner: CertificateLookup,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var firstLocal: Any? = null

    @JvmField
    var secondLocal: Any? = null

    @JvmField
    var thirdLocal: Any? = null

    @JvmField
    var error: AuthenticationError.LocalCertificateInfoNotFound? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-161820682)
        }
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Gives the attestation data for the listed items (AttestationRepository); the suspending call
 * takes the caller's continuation.
 */
interface AttestationDataSource {
    fun a(items: List<*>, continuation: ContinuationImpl): Any?
}

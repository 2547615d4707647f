/*
 * Supplies a request body built from a certificate-chain string, plus the Ktor TypeInfo that
 * describes it.
 */
package com.adyen.ipp.networking.api.attestation

import io.ktor.util.reflect.TypeInfo

interface AttestationRequestBody {
    val typeInfo: TypeInfo
    fun create(certificateChain: String): Any
}

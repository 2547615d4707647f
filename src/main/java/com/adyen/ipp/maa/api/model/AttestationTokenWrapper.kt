/*
 * Pairs a raw attestation token string with its details, whose nested classes are serializable and
 * default absent fields to zero or empty.
 */
package com.adyen.ipp.maa.api.model

import kotlinx.serialization.Serializable

data class AttestationTokenWrapper(
    val token: String,
    val tokenDetails: TokenDetails,
) {

    @Serializable
    data class TokenDetails(
        val device: Device,
        val issuedAt: Long = 0,
        val expiresAt: Long = 0,
        val configurationVersion: Int = 0,
    ) {

        @Serializable
        data class Device(
            val installationId: String = "",
            val merchantAccount: String = "",
            val platform: String = "",
        )
    }

}

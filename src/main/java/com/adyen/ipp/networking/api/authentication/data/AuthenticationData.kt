/*
 * Holds a session token with its expiry Instant and three environment strings, which default to
 * empty when absent from serialized data.
 */
package com.adyen.ipp.networking.api.authentication.data

import com.adyen.ipp.core.api.json.InstantSerializer
import kotlinx.serialization.Serializable
import java.time.Instant

@Serializable
data class AuthenticationData(
    @Serializable(with = InstantSerializer::class)
    val expiresAt: Instant,
    val envCheckoutpos: String = "",
    val envAttestpos: String = "",
    val envSoftposconfig: String = "",
    val sessionToken: String,
) {
    /**
     * Replaces the generated toString so the session token prints only as [MASKED], while the
     * other fields print their values.
     */
    override fun toString(): String =
        "AuthenticationData(" +
            "expiresAt= $expiresAt, " +
            "envSoftconfigpos= $envSoftposconfig, " +
            "envCheckoutpos= $envCheckoutpos, " +
            "envAttestpos= $envAttestpos, " +
            "sessionToken= [MASKED]" +
            ")"
}

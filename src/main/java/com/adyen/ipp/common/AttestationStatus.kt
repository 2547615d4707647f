package com.adyen.ipp.common

import kotlinx.serialization.Serializable

/**
 * Where the device's attestation stands, as the diagnosis reports it.
 */
@Serializable
enum class AttestationStatus {
    /** A valid attestation token is held. */
    ATTESTED,

    /** No token yet, and no error that blocks one. */
    PENDING,

    /** Attestation failed; it stays so until the reported issues are resolved. */
    FAILED;

    companion object : AttestationStatusCompanion()
}

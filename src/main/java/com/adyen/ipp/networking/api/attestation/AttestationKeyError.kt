package com.adyen.ipp.networking.api.attestation

/**
 * Sealed, so a when over these errors can be exhaustive without an else branch.
 */
public sealed interface AttestationKeyError {
    /**
     * The attestation key pair is in an invalid lifecycle state.
     */
    public data object InvalidLifecycleState : AttestationKeyError

    /**
     * The attestation key pair was revoked.
     */
    public data object Revoked : AttestationKeyError

    /**
     * The provided challenge was too big.
     */
    public data class InvalidChallenge(
        val actualSize: Int,
        val maximumSize: Int,
    ) : AttestationKeyError

    /**
     * Creating the attestation key pair failed.
     */
    public data object PreparationFailed : AttestationKeyError

    /**
     * Disposing the attestation key pair failed.
     */
    public data object DisposalFailed : AttestationKeyError
}

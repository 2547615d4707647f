package com.adyen.ipp.common

/**
 * Runs an attestation check for the diagnosis.
 */
interface AttestationHolder {

    /**
     * Returns the status and whether the check went online.
     */
    suspend fun check(online: Boolean): Pair<AttestationStatusResponse, Boolean>
}

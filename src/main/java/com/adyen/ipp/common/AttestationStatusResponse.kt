package com.adyen.ipp.common

import kotlinx.serialization.Serializable

/**
 * The attestation status of the diagnosis, with the threats behind it as issues to resolve.
 * selfResolvableIssues tells whether the user can resolve them on the device.
 */
@Serializable
data class AttestationStatusResponse(
    val status: AttestationStatus,
    val selfResolvableIssues: Boolean? = null,
    val resolvableIssues: List<ResolvableIssue>? = null,
)

package com.adyen.ipp.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The attestation status of the diagnosis, with the threats behind it as issues to resolve.
 * selfResolvableIssues tells whether the user can resolve them on the device. Also read and
 * written by AttestationStatusResponseSerializer.
 */
@Serializable
data class AttestationStatusResponse(
    @JvmField val status: AttestationStatus,
    @JvmField val selfResolvableIssues: Boolean? = null,
    @JvmField val resolvableIssues: List<ResolvableIssue>? = null,
) {
    /**
     * The serializer's constructor: bit 0 of seenMask tells whether status was read; an optional
     * element not read stays null.
     */
    constructor(seenMask: Int, status: AttestationStatus?, selfResolvableIssues: Boolean?, resolvableIssues: List<ResolvableIssue>?) : this(
        if (seenMask and 1 == 0 || status == null) {
            throw kotlinx.serialization.MissingFieldException(
                "status",
                "com.adyen.ipp.diagnosis.attestation.AttestationStatusResponse",
            )
        } else {
            status
        },
        selfResolvableIssues,
        resolvableIssues,
    )

    companion object {
        /**
         * Element serializers, by element index (1, a Boolean, needs none).
         */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>?>> = arrayOf(
            lazy { AttestationStatus.serializer() },
            lazy { null },
            lazy { ListSerializer(ResolvableIssue.serializer()) },
        )
    }
}

@file:OptIn(ExperimentalSerializationApi::class)

package com.adyen.ipp.common

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The attestation status of the diagnosis, with the threats behind it as issues to resolve.
 * selfResolvableIssues tells whether the user can resolve them on the device.
 */
@Serializable
data class AttestationStatusResponse(
    @JvmField val status: AttestationStatus,
    @JvmField val selfResolvableIssues: Boolean? = null,
    @JvmField val resolvableIssues: List<ResolvableIssue>? = null,
) {
    /**
     * The constructor of AttestationStatusResponseSerializer: bit i of seenMask tells whether
     * element i was read; an optional element not read is null.
     */
    constructor(
        seenMask: Int,
        status: AttestationStatus?,
        selfResolvableIssues: Boolean?,
        resolvableIssues: List<ResolvableIssue>?,
    ) : this(
        if (seenMask and 1 == 0 || status == null) {
            throw MissingFieldException("status", "com.adyen.ipp.diagnosis.attestation.AttestationStatusResponse")
        } else {
            status
        },
        if (seenMask and 2 == 0) null else selfResolvableIssues,
        if (seenMask and 4 == 0) null else resolvableIssues,
    )

    companion object {
        /**
         * Element serializers, by element index (null where the serializer names a built-in one).
         */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy { AttestationStatus.serializer() },
            null,
            lazy { ListSerializer(ResolvableIssue.serializer()) },
        )
    }
}

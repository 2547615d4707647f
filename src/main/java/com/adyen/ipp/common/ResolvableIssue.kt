@file:OptIn(ExperimentalSerializationApi::class)

package com.adyen.ipp.common

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * Represents an issue that can be resolved.
 * @param name name of the issue
 * @param message message describing the issue
 */
@Serializable
data class ResolvableIssue(
    @JvmField val name: String,
    @JvmField val message: String
) {
    /**
     * The constructor of ResolvableIssueSerializer: bit 0 of seenMask tells whether name was read,
     * bit 1 whether message was; both are required.
     */
    constructor(seenMask: Int, name: String?, message: String?) : this(
        if (seenMask and 1 == 0 || name == null) {
            throw MissingFieldException("name", "com.adyen.ipp.diagnosis.attestation.ResolvableIssue")
        } else {
            name
        },
        if (seenMask and 2 == 0 || message == null) {
            throw MissingFieldException("message", "com.adyen.ipp.diagnosis.attestation.ResolvableIssue")
        } else {
            message
        },
    )
}

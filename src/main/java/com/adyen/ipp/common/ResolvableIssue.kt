package com.adyen.ipp.common

import kotlinx.serialization.Serializable

/**
 * Represents an issue that can be resolved.
 * @param name name of the issue
 * @param message message describing the issue
 */
@Serializable
data class ResolvableIssue(
    val name: String,
    val message: String
)

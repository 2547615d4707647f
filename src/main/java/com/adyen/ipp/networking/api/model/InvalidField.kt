/*
 * A kotlinx-serializable record pairing a field name with its message.
 */
package com.adyen.ipp.networking.api.model

import kotlinx.serialization.Serializable

@Serializable
data class InvalidField(
    val name: String,
    val message: String
)

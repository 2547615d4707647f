/*
 * A serializable peripheral description in which type and name must be passed and every other
 * field defaults to null.
 */
package com.adyen.ipp.attestation

import kotlinx.serialization.Serializable

@Serializable
data class Peripheral(
    val type: PeripheralType2,
    val name: String?,
    val productId: Int? = null,
    val vendorId: Int? = null,
    val manufacturer: String? = null,
    val deviceClass: Int? = null,
    val deviceType: Int? = null,
)

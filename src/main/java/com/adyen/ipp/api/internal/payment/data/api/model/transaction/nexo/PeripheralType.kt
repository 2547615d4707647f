package com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo

import kotlinx.serialization.Serializable

/**
 * @property [firmwareVersion] Firmware identification on periphery type.
 * @property [serialNumber] Serial number on periphery type.
 * @property [type] Type on periphery.
 */
@Serializable
data class PeripheralType(
    val type: String,
    val firmwareVersion: String,
    val serialNumber: String,
)

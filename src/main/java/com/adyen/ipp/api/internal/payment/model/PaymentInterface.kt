/*
 * Models a payment interface in which only the namespace is required, and every device detail,
 * including the nested peripheral, defaults to null.
 */
package com.adyen.ipp.api.internal.payment.model

internal data class PaymentInterface(
    val namespace: String,
    val serialNumber: String? = null,
    val model: String? = null,
    val firmwareVersion: String? = null,
    val appVersion: String? = null,
    val installationId: String? = null,
    val kernelVersion: String? = null,
    val bluetoothFirmwareVersion: String? = null,
    val connectionType: String? = null,
    val peripheral: PeripheralType? = null,
    val cardReaderType: String? = null,
) {
    /**
     * All three peripheral fields are non-null, so a peripheral is either fully described or
     * absent.
     */
    data class PeripheralType(
        val type: String,
        val firmwareVersion: String,
        val serialNumber: String,
    )
}

package com.adyen.ipp.attestation

import kotlinx.serialization.Serializable

/**
 * The kind of a Peripheral: the three kinds of maa's ConnectedPeripheral.
 */
@Serializable
enum class PeripheralType2 {
    Bluetooth,
    UsbDevice,
    UsbAccessory,
}

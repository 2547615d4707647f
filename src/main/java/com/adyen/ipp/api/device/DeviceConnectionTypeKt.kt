/*
 * Maps a device connection type to the peripheral type string the API expects; Bluetooth and Usb
 * share one value.
 */
@file:JvmName("DeviceConnectionTypeKt")

package com.adyen.ipp.api.device

internal fun DeviceConnectionType.toApiPeripheralType(): String =
    when (this) {
        DeviceConnectionType.Bluetooth -> ""
        DeviceConnectionType.Usb -> ""
        DeviceConnectionType.Dock -> "dock"
    }

package com.adyen.ipp.api.device

/**
 * How a card reader is connected to the device.
 */
enum class DeviceConnectionType {
    Bluetooth,
    Usb,
    Dock,
}

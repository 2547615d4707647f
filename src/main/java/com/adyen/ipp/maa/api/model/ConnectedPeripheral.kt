/*
 * Models a connected peripheral as one of three sealed variants, so an exhaustive `when` must
 * handle Bluetooth, USB devices and USB accessories.
 */
package com.adyen.ipp.maa.api.model

sealed interface ConnectedPeripheral {
    data class Bluetooth(
        val name: String,
        val type: Int,
    ) : ConnectedPeripheral

    /**
     * Unlike the other variants, name and manufacturer may be null here, while the numeric class
     * and ids are always required.
     */
    data class UsbDevice(
        val name: String?,
        val manufacturer: String?,
        val deviceClass: Int,
        val productId: Int,
        val vendorId: Int,
    ) : ConnectedPeripheral

    data class UsbAccessory(
        val name: String,
        val manufacturer: String,
    ) : ConnectedPeripheral
}

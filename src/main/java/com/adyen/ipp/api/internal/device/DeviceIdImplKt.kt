/*
 * Converts USB and Bluetooth platform devices into DeviceId values; JvmName fixes the class name
 * Java sees for these top-level functions.
 */
@file:JvmName("DeviceIdImplKt")

package com.adyen.ipp.api.internal.device

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.device.DeviceId
import java.util.Objects

/**
 * The numeric USB id becomes its decimal string, so 1002 gives "1002".
 */
internal fun UsbDevice.toDeviceId(): DeviceId = DeviceIdImpl(this.deviceId.toString(), DeviceConnectionType.Usb)

/**
 * requireNonNull throws NullPointerException when the address is null.
 */
internal fun BluetoothDevice.toDeviceId(): DeviceId = DeviceIdImpl(Objects.requireNonNull(this.address), DeviceConnectionType.Bluetooth)

/*
 * Exposes device and system details as read-only strings: OS version, model, Bluetooth name,
 * device name and bundle identifier.
 */
package com.adyen.ipp.networking.api.authentication.local

public interface SystemInfoProvider {

    public val systemVersion: String

    public val modelInfo: String

    public val bluetoothName: String

    public val deviceName: String

    public val bundleId: String
}

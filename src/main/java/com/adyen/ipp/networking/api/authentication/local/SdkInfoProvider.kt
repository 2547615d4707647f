/*
 * Exposes the SDK version, build type and package name as read-only strings.
 */
package com.adyen.ipp.networking.api.authentication.local

public interface SdkInfoProvider {

    public val sdkVersion: String

    public val sdkBuildType: String

    public val sdkPackageName: String
}

/*
 * Builds a HostAppInfo from the app's label, its package name and its version name; the version
 * name falls back to "UNKNOWN" when the package lookup fails or reports no version.
 */
package com.adyen.ipp.core.android

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.adyen.ipp.core.api.android.HostAppInfo

/**
 * Creates [HostAppInfo] from the host application's package information.
 */
internal fun Context.createHostAppInfo(): HostAppInfo {
    val appName = packageManager.getApplicationLabel(applicationInfo).toString()
    val packageName = applicationContext.packageName
    var versionName = VERSION_NAME_FALLBACK

    try {
        // API 33 and later need the PackageInfoFlags overload, while older levels use the
        // deprecated int-flags call; both pass no extra flags.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(this.packageName, PackageManager.PackageInfoFlags.of(0L))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(this.packageName, 0)
        }
        versionName = packageInfo.versionName ?: VERSION_NAME_FALLBACK
    } catch (_: PackageManager.NameNotFoundException) {
        // Do nothing, versionName will stay as fallback value.
    }

    return HostAppInfo(
        appName = appName,
        packageName = packageName,
        versionName = versionName
    )
}

private const val VERSION_NAME_FALLBACK = "UNKNOWN"

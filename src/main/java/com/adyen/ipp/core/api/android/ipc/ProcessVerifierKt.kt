/*
 * Throws SecurityException unless the app runs in the process named after its package plus ":ipp".
 * A true testMode metadata flag skips the check.
 */
package com.adyen.ipp.core.api.android.ipc

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.adyen.ipp.core.R

internal fun Context.verifyProcess() {
    // If the metadata bundle or the key is missing, testMode counts as false and the check runs.
    val testMode = packageManager.getApplicationInfo(
        packageName,
        PackageManager.GET_META_DATA
    ).metaData?.getBoolean("testMode") ?: false
    if (!testMode) {
        val processName = Application.getProcessName()
        if (processName != "$packageName:ipp") {
            throw SecurityException("${getString(R.string.ippm_common_error_invalid_process_name)} ($processName)")
        }
    }
}

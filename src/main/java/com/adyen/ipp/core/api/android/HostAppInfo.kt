package com.adyen.ipp.core.api.android

import android.content.Context
import com.adyen.ipp.core.android.createHostAppInfo

/**
 * Metadata providing details on the host Android application.
 */
data class HostAppInfo(val appName: String, val packageName: String, val versionName: String) {
    companion object {
        /**
         * Builds the instance from the given context via createHostAppInfo.
         */
        fun createFromContext(context: Context): HostAppInfo = context.createHostAppInfo()
    }
}

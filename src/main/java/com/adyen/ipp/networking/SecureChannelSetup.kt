@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import com.adyen.ipp.core.api.android.HostAppInfo
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository
import com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider
import com.adyen.ipp.networking.api.authentication.local.SystemInfoProvider
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.Json

/**
 * Implements SetupContract with its logic in native code. The eight constructor dependencies go to
 * a native builder, and the returned array and the object then go to a second native call. Nothing
 * in Kotlin assigns the lateinit fields. The a overloads, one taking an XbKeyPair and one taking
 * only a continuation, are external and return Any?, so each can return a value or the suspension
 * marker.
 */
class SecureChannelSetup(
    systemInfoProvider: SystemInfoProvider,
    sdkInfoProvider: SdkInfoProvider,
    httpClientHolder: HttpClientHolder,
    installationIdRepository: InstallationIdRepository,
    hostAppInfo: HostAppInfo,
    json: Json,
    logger: Logger,
    tokenHolder: Clock,
) : SetupContract {
    @JvmField var retryCount: Int? = null
    /**
     * Reading any of these eight fields before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var systemInfoProvider: SystemInfoProvider
    lateinit var sdkInfoProvider: SdkInfoProvider
    lateinit var httpClientHolder: HttpClientHolder
    lateinit var installationIdRepository: InstallationIdRepository
    lateinit var hostAppInfo: HostAppInfo
    lateinit var json: Json
    lateinit var logger: Logger
    lateinit var tokenHolder: Clock

    init {
        val os = `$ipp_n$B1bd0071f`(
            systemInfoProvider,
            sdkInfoProvider,
            httpClientHolder,
            installationIdRepository,
            hostAppInfo,
            json,
            logger,
            tokenHolder
        )
        `$ipp_n$E1bd0071f`(this, os)
    }

    companion object {
        /**
         * Loads the library when the class is first initialized, before the init block reaches the
         * native builder.
         */
        init {
            System.loadLibrary("ipp_n")
            Loader.l(1063865532)
        }

        @JvmStatic
        private external fun `$ipp_n$B1bd0071f`(
            systemInfoProvider: SystemInfoProvider,
            sdkInfoProvider: SdkInfoProvider,
            httpClientHolder: HttpClientHolder,
            installationIdRepository: InstallationIdRepository,
            hostAppInfo: HostAppInfo,
            json: Json,
            logger: Logger,
            tokenHolder: Clock
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_n$E1bd0071f`(self: Any?, os: Any?)
    }

    external fun a(keyPair: XbKeyPair, continuation: ContinuationImpl): Any?

    external fun a(continuation: ContinuationImpl): Any?
}

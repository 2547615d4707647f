/*
 * Implements SdkConfig over nine collaborators, with all of the wiring done natively. Each public
 * field starts null. The init block then passes all nine constructor arguments to a static native
 * function that returns a setup array, and passes this object and that array to a second native
 * function. The two a overloads are native and take a ContinuationImpl. One of them also takes a
 * GetInstallationDataModel, the same type ConfigContinuation keeps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.networking

public class SdkConfigurator(
	systemInfoProvider: com.adyen.ipp.networking.api.authentication.local.SystemInfoProvider,
	sdkInfoProvider: com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider,
	settings: com.adyen.ipp.networking.AndroidKeyManager,
	installationIdRepository: com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository,
	hostAppInfo: com.adyen.ipp.core.api.android.HostAppInfo,
	sessionStore: com.adyen.ipp.networking.RequestListener2,
	tokenProvider: com.adyen.ipp.networking.Clock,
	json: kotlinx.serialization.json.Json,
	ippLogger: com.adyen.ipp.core.logging.api.Logger
) : com.adyen.ipp.networking.SdkConfig
{
    // All nine fields are public, mutable and nullable, and they start null. No Kotlin statement
    // in this class assigns them, so any other value has to come from the native setup or from
    // outside code.
    @kotlin.jvm.JvmField
    public var systemInfoProvider: com.adyen.ipp.networking.api.authentication.local.SystemInfoProvider? = null

    @kotlin.jvm.JvmField
    public var sdkInfoProvider: com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider? = null

    @kotlin.jvm.JvmField
    public var settings: com.adyen.ipp.networking.AndroidKeyManager? = null

    @kotlin.jvm.JvmField
    public var installationIdRepository: com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository? = null

    @kotlin.jvm.JvmField
    public var hostAppInfo: com.adyen.ipp.core.api.android.HostAppInfo? = null

    @kotlin.jvm.JvmField
    public var sessionStore: com.adyen.ipp.networking.RequestListener2? = null

    @kotlin.jvm.JvmField
    public var tokenProvider: com.adyen.ipp.networking.Clock? = null

    @kotlin.jvm.JvmField
    public var json: kotlinx.serialization.json.Json? = null

    @kotlin.jvm.JvmField
    public var ippLogger: com.adyen.ipp.core.logging.api.Logger? = null

    init {
        // Inside init these names resolve to the constructor parameters, which shadow the null
        // fields of the same names, so the native function receives the values passed in. The
        // order of the arguments has to match the native signature.
        val setup = `$ipp_n$B7fac5b5c`(
            systemInfoProvider,
            sdkInfoProvider,
            settings,
            installationIdRepository,
            hostAppInfo,
            sessionStore,
            tokenProvider,
            json,
            ippLogger
        )
        // Runs after every field initializer above, because class-body initializers run in textual
        // order, so values set here are not reset to null.
        `$ipp_n$E7fac5b5c`(this, setup)
    }

    public external fun a(
		installationData: com.adyen.ipp.networking.GetInstallationDataModel?,
		continuation: kotlin.coroutines.jvm.internal.ContinuationImpl?
	): kotlin.Any?

    public external fun a(
		continuation: kotlin.coroutines.jvm.internal.ContinuationImpl?
	): kotlin.Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            ipp_n.Loader.l(-1090619252)
        }

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$B7fac5b5c`(
			systemInfoProvider: com.adyen.ipp.networking.api.authentication.local.SystemInfoProvider?,
			sdkInfoProvider: com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider?,
			settings: com.adyen.ipp.networking.AndroidKeyManager?,
			installationIdRepository: com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository?,
			hostAppInfo: com.adyen.ipp.core.api.android.HostAppInfo?,
			sessionStore: com.adyen.ipp.networking.RequestListener2?,
			tokenProvider: com.adyen.ipp.networking.Clock?,
			json: kotlinx.serialization.json.Json?,
			ippLogger: com.adyen.ipp.core.logging.api.Logger?
		): kotlin.Array<kotlin.Any?>

        @kotlin.jvm.JvmStatic
        private external fun `$ipp_n$E7fac5b5c`(target: kotlin.Any?, setup: kotlin.Any?)
    }
}

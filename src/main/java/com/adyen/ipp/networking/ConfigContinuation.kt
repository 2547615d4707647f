/*
 * Saved state for a suspend call on an SdkConfigurator. Three of its slots are typed: a
 * GetInstallationDataModel, a GetInstallationResponseModel and an InstallationAuthData. The other
 * slots are untyped or String. Every slot starts null and label starts at 0. Because the frame is
 * a ContinuationImpl, it fits the continuation parameter of both SdkConfigurator.a overloads, one
 * of which also takes a GetInstallationDataModel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

public class ConfigContinuation(
	@kotlin.jvm.JvmField
	val configurator: com.adyen.ipp.networking.SdkConfigurator, completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @kotlin.jvm.JvmField
    var `private$parameter$1$configurator$processResponse$response`: kotlin.Any? = null

    @kotlin.jvm.JvmField
    var `private$param$configurator$processResponse$authData`: kotlin.String? = null

    @kotlin.jvm.JvmField
    var `private$local$configurator$processResponse$data`: com.adyen.ipp.networking.GetInstallationDataModel? = null

    @kotlin.jvm.JvmField
    var `private$local$configurator$processResponse$dataInstallId`: com.adyen.ipp.networking.GetInstallationResponseModel? = null

    @kotlin.jvm.JvmField
    var `private$local$configurator$processResponse$authData`: com.adyen.ipp.networking.InstallationAuthData? = null

    @kotlin.jvm.JvmField
    var `private$local$configurator$processResponse$processResult`: kotlin.Any? = null

    /**
     * Declared without a type, so it is inferred as Int from the literal 0. Its value persists on
     * the frame between calls to the native invokeSuspend.
     */
    @kotlin.jvm.JvmField
    var label = 0

    @org.jetbrains.annotations.Nullable
    public external override fun invokeSuspend(@org.jetbrains.annotations.NotNull value: kotlin.Result<kotlin.Any?>): kotlin.Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            ipp_n.Loader.l(768082284)
        }
    }
}

package com.adyen.ipp.api.initialization

/**
 * Resulting errors from the SDK initialization when device checks failed.
 */
sealed class InitializationFailure(
    val message: String,
) {

    /**
     * Indicates that OS version is not supported.
     */
    data object UnsupportedDeviceOS : InitializationFailure("The SDK should be run on a higher Android OS version.")

    /**
     * Indicates that authentication service could not be found.
     */
    data object AuthenticationServiceNotFound : InitializationFailure(
        "Couldn't find an implementation of `MerchantAuthenticationService`.\n" +
                "Check that the authentication service is declared in the manifest or provide it manually.",
    )

    /**
     * Indicates that authentication service binding failed during initialization.
     */
    data class BindingFailure(val additionalMessage: String) :
        InitializationFailure(
            "Cannot bind to the remote service. See additional message for details.",
        )

    /**
     * Indicates that Hardware Backed Key Attestation is not available on this device.
     */
    data object HardwareBackedAttestationNotAvailable : InitializationFailure(
        "Hardware Backed Key Attestation is not supported on this device.",
    )

    /**
     * Indicates that the setup failed for another reason, given by [cause].
     */
    data class Other(val cause: Throwable) : InitializationFailure(cause.message ?: cause.toString())
}

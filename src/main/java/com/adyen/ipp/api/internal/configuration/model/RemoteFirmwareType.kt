package com.adyen.ipp.api.internal.configuration.model

/**
 * The category of a card reader firmware that the configuration offers; UNKNOWN when it names
 * none the SDK knows.
 */
enum class RemoteFirmwareType {
    UNKNOWN,
}

package com.adyen.ipp.api.internal.configuration.model

/**
 * How the SDK formats the data of the Nexo responses it gives back; LEGACY unless the
 * configuration says otherwise.
 */
enum class NexoResponseDataFormat {
    LEGACY,
}

package com.adyen.ipp.maa.api.model

import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.adyen.ipp.networking.api.model.ApiError

/**
 * message is both overridden and passed to Exception, so the property and Throwable.message return
 * the same text. Sealed: an exhaustive when must handle every subclass.
 */
sealed class MonitoringError(
    override val message: String,
) : Exception(message) {
    /**
     * The timestamp stays readable as a property and is also embedded in the message.
     */
    class TimestampPersistenceError(val timestamp: String) : MonitoringError("Failed to persist $timestamp")

    /**
     * Represents an error that occurred during attestation. Additional details on the error can be found in the [details] property.
     */
    data class AttestationFailure(val details: String) : MonitoringError("Attestation Failure: $details")

    /**
     * Plain classes, not data classes or objects: two instances never compare equal, so match
     * these errors with is, not ==.
     */
    class AttestationStorageNoDataError : MonitoringError("Local storage attestation not present")

    class AttestationLocalStorageError : MonitoringError("Local storage attestation issue")

    class AttestationSerializationError : MonitoringError("Attestation serialization issue")

    /**
     * Represents missing device data count in local storage.
     */
    class DeviceDataCountStorageNoDataError : MonitoringError("Local storage device data count not present")

    /**
     * Represents a local storage error. The [localDataError] is included in the message.
     */
    class MonotonicTimestampLocalStorageError(
        localDataError: LocalDataSource.LocalDataError,
    ) : MonitoringError("Failed to retrieve locally stored monotonic timestamp: $localDataError")

    /**
     * Represents a local storage error.
     */
    class DeviceDataCountLocalStorageError : MonitoringError("Local storage device data count storage issue")

    /**
     * Represents a local storage serialization error.
     */
    class DeviceDataCountSerializationError : MonitoringError("Local storage device data count serialization issue")

    /**
     * Represents an invalid attestation token.
     */
    class InvalidAttestationTokenError : MonitoringError("Invalid attestation token")

    /**
     * Represents an expired attestation token.
     */
    class AttestationTokenExpiredError : MonitoringError("Attestation token has expired")

    /**
     * Represents a failure in persisting the attestation configuration.
     */
    class AttestationConfigurationLocalStorageError : MonitoringError("Failed to persist attestation configuration")

    /**
     * Represents an error when sending requests to the Monitoring API.
     */
    data class MonitoringApiError(val apiError: ApiError) : MonitoringError("The API error occurred: ${apiError.description}")
}

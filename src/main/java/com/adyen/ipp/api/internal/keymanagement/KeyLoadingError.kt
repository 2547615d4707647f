package com.adyen.ipp.api.internal.keymanagement

import com.adyen.ipp.networking.api.model.ApiError
import com.adyen.ipp.networking.api.model.AuthenticationError

/**
 * Errors that might be present during key loading sdk flows.
 */
public sealed class KeyLoadingError(public val text: String) : Exception(text) {


    /**
     * An issue while storing or reading data
     */
    public class KeyStorageError : KeyLoadingError("Storage error")

    /**
     * An issue with the native library.
     */
    public class NativeLibraryError : KeyLoadingError("Native lib issue")

    /**
     * There is no dukpt state found in storage.
     */
    public class KeyStorageNoDataError : KeyLoadingError("No Dukpt state in a storage")

    /**
     * As a data class, two instances are equal when their authError is equal. The message text
     * stays the same whatever the authError holds.
     */
    public data class KeyLoadingAuthenticationError(
        val authError: AuthenticationError
    ) : KeyLoadingError("Missing Authentication")

    /**
     * Backend API failure parsed as [ApiError].
     */
    public data class KeyLoadingApiError(
        val apiError: ApiError
    ) : KeyLoadingError("Api issue")
}

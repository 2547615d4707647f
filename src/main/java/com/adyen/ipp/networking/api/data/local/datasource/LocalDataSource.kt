package com.adyen.ipp.networking.api.data.local.datasource

import com.github.michaelbull.result.Result

/**
 * Every value is stored as a string. Typed reads and writes are built on saveString and getString.
 */
interface LocalDataSource {
    /**
     * Save a string value under the given key
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("saveString_ta8aW1Q")
    suspend fun saveString(key: String, value: String): Result<Unit, LocalDataError>

    /**
     * Get the string value stored under the given key
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getString_T3BZVFY")
    suspend fun getString(key: String): Result<String, LocalDataError>

    /**
     * Does the key exist?
     */
    suspend fun hasKey(key: String): Boolean

    /**
     * Clear the data stored under the given key
     */
    suspend fun clearStringData(key: String)

    /**
     * Clear all data
     */
    suspend fun clearData()

    /**
     * Failures come back as Err values with a fixed message instead of being thrown.
     */
    sealed class LocalDataError(val message: String)

    data object EncryptionError : LocalDataError("Encryption error")
    data object SerializationError : LocalDataError("Serialization error")
    data object StoringDataError : LocalDataError("Storing data error")
    data object DataNotFoundError : LocalDataError("Data not found")
    /**
     * Returned when a stored string exists but cannot be parsed as the requested type.
     */
    data object InvalidValidationError : LocalDataError("Invalid validation")
}

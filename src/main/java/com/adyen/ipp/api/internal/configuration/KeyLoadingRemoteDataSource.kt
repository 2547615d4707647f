package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.api.internal.keymanagement.model.CombinedKeyData
import com.adyen.ipp.networking.api.model.ApiError
import com.github.michaelbull.result.Result

/**
 * Remote data source for loading a combined key.
 */
internal interface KeyLoadingRemoteDataSource {

    /**
     * Loads the combined key from remote source
     * using the provided RSA key data.
     * @param rsaPubKey Public key data.
     * @param rsaKeySignature Key signature.
     */
    suspend fun loadCombinedKey(
        rsaPubKey: ByteArray,
        rsaKeySignature: ByteArray,
    ): Result<CombinedKeyData, ApiError>
}

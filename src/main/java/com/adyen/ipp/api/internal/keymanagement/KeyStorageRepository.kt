/*
 * Key storage contract that also counts as a SensitiveDataHolder, so its clearData override takes
 * part in sensitive-data clearing.
 */
package com.adyen.ipp.api.internal.keymanagement

import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolder
import com.github.michaelbull.result.Result

internal interface KeyStorageRepository : SensitiveDataHolder {
    override suspend fun clearData()
    /**
     * Every method except clearData returns a Result whose error side is KeyLoadingError.
     */
    suspend fun getKsnPinAndSaveDukptPinState(): Result<ByteArray, KeyLoadingError>
    suspend fun getKsnAndSaveDukptState(): Result<ByteArray, KeyLoadingError>
    suspend fun setDukptState(): Result<Unit, KeyLoadingError>
    suspend fun setDukptPinState(): Result<Unit, KeyLoadingError>
}

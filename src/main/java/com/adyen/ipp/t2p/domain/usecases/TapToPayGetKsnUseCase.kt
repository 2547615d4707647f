/*
 * Fetches the KSN through native code, using a key storage repository that goes through a native
 * prepare call and a native assign call at construction. invoke returns a Result of the KSN bytes
 * or a KeyLoadingError.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError
import com.github.michaelbull.result.Result
import com.adyen.ipp.api.internal.keymanagement.GetKsnUseCase
import com.adyen.ipp.api.internal.keymanagement.KeyStorageRepository
import ipp_pttp.Loader

/**
 * Use case responsible for fetching Tap To Pay's KSN.
 */
public class TapToPayGetKsnUseCase(
    repository: KeyStorageRepository,
) : GetKsnUseCase {
    public lateinit var keyStorageRepository: KeyStorageRepository

    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$B7066eb83`(repository)
        // Reading keyStorageRepository before this call completes throws
        // UninitializedPropertyAccessException.
        `$ipp_pttp$E7066eb83`(this, os)
    }

    external override suspend fun invoke(): Result<ByteArray, KeyLoadingError>

    private companion object {
        init {
            System.loadLibrary("ipp_pttp")
            // Each class passes its own constant, after the library load returns.
            Loader.l(-881067335)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B7066eb83`(repository: KeyStorageRepository): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E7066eb83`(target: Any, values: Any)
    }
}

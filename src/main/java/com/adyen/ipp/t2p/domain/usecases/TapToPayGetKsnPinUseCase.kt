/*
 * Fetches the KSN used for PIN through native code, backed by a key storage repository that passes
 * through a native prepare call and a native assign call at construction. invoke returns a Result
 * holding the KSN bytes or a KeyLoadingError.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError
import com.github.michaelbull.result.Result
import com.adyen.ipp.api.internal.keymanagement.KeyStorageRepository
import com.adyen.ipp.api.internal.keymanagement.pin.GetKsnPinUseCase
import ipp_pttp.Loader

/**
 * Use case responsible for fetching Tap To Pay's KSN for PIN.
 */
public class TapToPayGetKsnPinUseCase(
    repository: KeyStorageRepository,
) : GetKsnPinUseCase {
    /**
     * The constructor never assigns this property in Kotlin; only its native assign call can.
     */
    public lateinit var keyStorageRepository: KeyStorageRepository

    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$B9d3f4b2c`(repository)
        `$ipp_pttp$E9d3f4b2c`(this, os)
    }

    external override suspend fun invoke(): Result<ByteArray, KeyLoadingError>

    private companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1856979955)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B9d3f4b2c`(repository: KeyStorageRepository): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E9d3f4b2c`(target: Any, values: Any)
    }
}

/*
 * Sets the DUKPT PIN key state through native code, using a key storage repository that goes
 * through a native prepare call and a native assign call at construction. invoke yields a Result
 * of Unit on success or a KeyLoadingError.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError
import com.github.michaelbull.result.Result
import com.adyen.ipp.api.internal.keymanagement.KeyStorageRepository
import com.adyen.ipp.api.internal.keymanagement.pin.SetDukptPinStateUseCase
import ipp_pttp.Loader

/**
 * Use case responsible for setting Tap To Pay's DUKPT PIN key state.
 */
public class TapToPaySetDukptPinStateUseCase(
    repository: KeyStorageRepository,
) : SetDukptPinStateUseCase {
    public lateinit var keyStorageRepository: KeyStorageRepository

    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$Bee2cd3bb`(repository)
        `$ipp_pttp$Eee2cd3bb`(this, os)
    }

    external override suspend fun invoke(): Result<Unit, KeyLoadingError>

    private companion object {
        init {
            // Loading the same library again from one class loader returns without reloading it,
            // so each class can load it independently.
            System.loadLibrary("ipp_pttp")
            Loader.l(-1579431964)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bee2cd3bb`(repository: KeyStorageRepository): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Eee2cd3bb`(target: Any, values: Any)
    }
}

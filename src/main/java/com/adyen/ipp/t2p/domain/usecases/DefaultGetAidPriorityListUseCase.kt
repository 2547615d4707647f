/*
 * Implements the AID priority lookup in native code: the repository passes through a native
 * prepare call and a native assign call at construction, and invoke itself runs natively.
 */
package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.t2p.domain.repositories.TapToPayConfigurationRepository
import ipp_pttp.Loader

public class DefaultGetAidPriorityListUseCase(
    repository: TapToPayConfigurationRepository
) : GetAidPriorityListUseCase {
    public lateinit var repository: TapToPayConfigurationRepository

    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$Ba9327e71`(repository)
        `$ipp_pttp$Ea9327e71`(this, os)
    }

    external override suspend fun invoke(aids: List<ByteArray>): Any?

    private companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-535524259)
            // Extra native call run once at class initialization, after Loader.l and before any
            // instance is built.
            `$ipp_pttp$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba9327e71`(repository: TapToPayConfigurationRepository): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$COI`()

        @JvmStatic
        private external fun `$ipp_pttp$Ea9327e71`(target: Any, values: Any)
    }
}

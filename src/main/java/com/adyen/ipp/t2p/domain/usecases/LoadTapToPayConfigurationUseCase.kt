@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.api.internal.payment.TransactionStateHandler
import com.adyen.ipp.api.payment.PaymentType
import com.adyen.ipp.t2p.domain.repositories.TapToPayConfigurationRepository
import ipp_pttp.Loader

/**
 * Contains the work needed to load Tap To Pay configuration data.
 */
public class LoadTapToPayConfigurationUseCase(
    configurationRepository: TapToPayConfigurationRepository,
    transactionStateHandler: TransactionStateHandler,
) : LoadConfigurationUseCase {
    /**
     * Both properties are set only by the native call in init; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var configurationRepository: TapToPayConfigurationRepository

    public lateinit var transactionStateHandler: TransactionStateHandler

    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$B0f235bd4`(configurationRepository, transactionStateHandler)
        `$ipp_pttp$E0f235bd4`(this, os)
    }

    /**
     * Loads the configuration data for the given [paymentType].
     */
    external override suspend fun load(paymentType: PaymentType): Any?

    private companion object {
        // Loads the library before any external function here is called, because those functions
        // cannot link without it.
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-746918262)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B0f235bd4`(
            repository: TapToPayConfigurationRepository,
            handler: TransactionStateHandler
        ): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E0f235bd4`(target: Any, values: Any)
    }
}

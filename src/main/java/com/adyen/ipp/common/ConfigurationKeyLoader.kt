/*
 * Loads keys through keyLoadingUseCase only when one is injected and the configuration fetched
 * from configurationHandler succeeds and lists a DalrerixPaymentInterfaceModel among its payment
 * interfaces.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.configuration.model.DalrerixPaymentInterfaceModel
import com.adyen.ipp.api.internal.keymanagement.CombinedKeyLoadingUseCase

class ConfigurationKeyLoader(
    @JvmField val configurationHandler: ConfigurationHandler,
    @JvmField val keyLoadingUseCase: CombinedKeyLoadingUseCase?
) : KeyInitializer {
    // Keys are only loaded when the fetched configuration contains an Dalrerix payment interface.
    override suspend fun initializeKeys() {
        keyLoadingUseCase ?: return

        val configResult = configurationHandler.fetch()
        // A failed fetch, or one with no such interface, ends the call without loading keys and
        // without reporting anything.
        if (configResult.isOk) {
            val dalrerix = configResult.value.paymentInterfaces
                .firstOrNull { it is DalrerixPaymentInterfaceModel }
            if (dalrerix != null) {
                keyLoadingUseCase.invoke()
            }
        }
    }
}

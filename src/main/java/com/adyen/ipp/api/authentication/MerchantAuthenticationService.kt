package com.adyen.ipp.api.authentication

import android.os.Bundle
import com.adyen.ipp.authentication.MerchantAuthenticationServiceContract
import com.adyen.ipp.authentication.MerchantAuthenticationServiceContractHandler
import com.adyen.ipp.core.api.android.ipc.MessengerService

/**
 * Service class which contains the implementation that the merchant must provide to support service binding and interaction logic.
 */
abstract class MerchantAuthenticationService : MessengerService(), MerchantAuthenticationServiceContract {
    /**
     * The provider is passed as a lambda rather than a value, so this constructor never calls the
     * abstract getter itself.
     */
    private val contractHandler = MerchantAuthenticationServiceContractHandler { getAuthenticationProvider() }
    abstract fun getAuthenticationProvider(): AuthenticationProvider

    /**
     * Final so subclasses cannot bypass the contract handler; every message goes through it.
     */
    final override suspend fun handleMessageRequest(uniqueId: Int, typeId: Int, data: Bundle, reply: (Bundle) -> Unit) {
        contractHandler.handleMessageRequest(uniqueId, typeId, data, reply)
    }
}

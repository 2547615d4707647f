package com.adyen.ipp.authentication

import com.adyen.ipp.core.api.android.ipc.MessengerServiceContract

/**
 * Service side of the merchant's authentication service: the SDK's service binds to it and asks
 * it, by message, to trade a setup token for the SDK data of an authentication response.
 */
interface MerchantAuthenticationServiceContract : MessengerServiceContract {

    companion object {
        /**
         * Message type of an authentication request; its data holds the setup token under
         * [EXTRA_SETUP_TOKEN], and the reply holds the AuthenticationResponse or the error.
         */
        const val REQUEST_AUTHENTICATION = 1

        const val EXTRA_SETUP_TOKEN = "com.adyen.ipp.authentication.EXTRA_SETUP_TOKEN"
    }
}

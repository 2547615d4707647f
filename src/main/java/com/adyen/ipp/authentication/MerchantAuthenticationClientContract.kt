package com.adyen.ipp.authentication

import com.adyen.ipp.api.authentication.AuthenticationResponse
import com.adyen.ipp.core.api.android.ipc.BindingContract
import com.github.michaelbull.result.Result

/**
 * Caller side of [MerchantAuthenticationServiceContract]: binds to the merchant's authentication
 * service and asks it for an authentication response.
 */
interface MerchantAuthenticationClientContract : BindingContract {

    /**
     * Sends the setup [token] to the bound service; the reply is the merchant's response or the
     * error its provider gave.
     */
    suspend fun requestAuthentication(token: String): Result<AuthenticationResponse, Throwable>
}

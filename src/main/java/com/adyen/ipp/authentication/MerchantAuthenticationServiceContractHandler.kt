package com.adyen.ipp.authentication

import android.os.Bundle
import com.adyen.ipp.api.authentication.AuthenticationProvider
import com.adyen.ipp.authentication.MerchantAuthenticationServiceContract.Companion.EXTRA_SETUP_TOKEN
import com.adyen.ipp.authentication.MerchantAuthenticationServiceContract.Companion.REQUEST_AUTHENTICATION
import com.adyen.ipp.core.api.android.toBundle
import java.util.concurrent.CancellationException

/**
 * Answers the authentication requests that reach a MerchantAuthenticationService, through the
 * merchant's [AuthenticationProvider], which is asked for anew on each request.
 */
class MerchantAuthenticationServiceContractHandler(
    private val authenticationProvider: () -> AuthenticationProvider,
) : MerchantAuthenticationServiceContract {

    override suspend fun handleMessageRequest(uniqueId: Int, typeId: Int, data: Bundle, reply: (Bundle) -> Unit) {
        // Other message types get no reply.
        if (typeId != REQUEST_AUTHENTICATION) return
        val result = try {
            val setupToken = requireNotNull(data.getString(EXTRA_SETUP_TOKEN)) { "No setup token in the request." }
            authenticationProvider().authenticate(setupToken)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A provider that throws (e.g. on a malformed response) is answered as a failure.
            Result.failure(e)
        }
        reply(result.toBundle())
    }
}

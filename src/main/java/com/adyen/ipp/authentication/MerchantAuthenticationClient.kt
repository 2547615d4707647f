package com.adyen.ipp.authentication

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.adyen.ipp.api.authentication.AuthenticationResponse
import com.adyen.ipp.authentication.MerchantAuthenticationServiceContract.Companion.EXTRA_SETUP_TOKEN
import com.adyen.ipp.authentication.MerchantAuthenticationServiceContract.Companion.REQUEST_AUTHENTICATION
import com.adyen.ipp.core.api.android.ipc.BindingContract
import com.adyen.ipp.core.api.android.ipc.CoroutineMessengerClient
import com.adyen.ipp.core.api.android.ipc.CoroutineMessengerClientContract
import com.adyen.ipp.core.api.android.toResult
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map

/**
 * [MerchantAuthenticationClientContract] over a messenger: binding goes straight to
 * [messengerClient], and a request is one message whose reply bundle holds the result.
 */
internal class MerchantAuthenticationClient(
    private val messengerClient: CoroutineMessengerClientContract = CoroutineMessengerClient(),
) : MerchantAuthenticationClientContract,
    BindingContract by messengerClient {

    override suspend fun requestAuthentication(token: String): Result<AuthenticationResponse, Throwable> {
        // A missing reply throws, like a timeout, rather than returning an error result.
        val reply = requireNotNull(
            messengerClient.request(REQUEST_AUTHENTICATION, bundleOf(EXTRA_SETUP_TOKEN to token))
        ) { "No reply from the authentication service." }
        return reply
            .toResult { bundle, key -> BundleCompat.getParcelable(bundle, key, AuthenticationResponse::class.java) }
            .map { requireNotNull(it) }
    }
}

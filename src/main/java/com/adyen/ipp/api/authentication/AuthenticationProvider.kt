package com.adyen.ipp.api.authentication

import org.json.JSONException

/**
 * Provides terminal authentication for an active merchant session.
 */
interface AuthenticationProvider {
    /**
     * Authenticates a terminal during an active merchant session.
     *
     * @param setupToken setup token used for the authentication.
     */
    @Throws(JSONException::class)
    suspend fun authenticate(setupToken: String): Result<AuthenticationResponse>
}

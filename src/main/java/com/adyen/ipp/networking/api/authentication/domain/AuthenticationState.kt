/*
 * Models authentication as a closed set of states, each holding only the data that state needs.
 */
package com.adyen.ipp.networking.api.authentication.domain

import com.adyen.ipp.networking.api.authentication.data.AuthenticationData
import com.adyen.ipp.networking.api.model.AuthenticationError

/**
 * Being sealed, a when over these states can cover every case without an else branch.
 */
sealed interface AuthenticationState {

    data object NotRequested : AuthenticationState

    data class Requested(val token: String) : AuthenticationState

    data class Received(val authData: AuthenticationData) : AuthenticationState

    data class Error(val error: AuthenticationError) : AuthenticationState
}

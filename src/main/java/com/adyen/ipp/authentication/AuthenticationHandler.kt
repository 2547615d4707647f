/*
 * Starts and stops handling authentication requests, given a context and the service's intent.
 */
package com.adyen.ipp.authentication

import android.content.Context
import android.content.Intent

interface AuthenticationHandler {
    fun startHandling(context: Context, authServiceIntent: Intent)
    fun stopHandling(context: Context)
}

/*
 * Shares the log tag used by the authentication handler code.
 */
@file:JvmName("AuthenticationHandlerKt")

package com.adyen.ipp.authentication

internal const val TAG = "AuthenticationHandler"

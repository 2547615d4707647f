/*
 * Holds the log tag that session-clearing failures are reported under.
 */
package com.adyen.ipp.authentication

internal const val CLEAR_SESSION_TAG = "ClearSessionUseCase"

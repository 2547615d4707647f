/*
 * Holds the log tag shared by the tap-to-pay processor's log calls.
 */
package com.adyen.ipp.t2p.mvi

internal const val LOG_TAG = "SM.TapToPayProcessor"

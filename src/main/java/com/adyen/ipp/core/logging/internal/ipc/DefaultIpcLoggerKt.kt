/*
 * Logcat tag that DefaultIpcLogger attaches to its debug messages about binding and queueing.
 */
package com.adyen.ipp.core.logging.internal.ipc

internal const val TAG = "IpcLogger"

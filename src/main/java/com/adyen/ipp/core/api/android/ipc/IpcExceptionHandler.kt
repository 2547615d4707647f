/*
 * Single-method callback that receives the exceptions the IPC classes catch.
 */
package com.adyen.ipp.core.api.android.ipc

fun interface IpcExceptionHandler {
    fun handle(exception: Exception)
}

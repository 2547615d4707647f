/*
 * Hands each log that arrives over IPC straight to the delegate logger, unchanged, inside the
 * suspending receive call.
 */
package com.adyen.ipp.core.logging.internal.ipc

import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.Logger

internal class DefaultIpcLogReceiver(private val loggerDelegate: Logger) : IpcLogger.IpcLogReceiver {

    override suspend fun receive(log: IpcLogger.IpcRemoteLog) {
        loggerDelegate.log(log)
    }
}

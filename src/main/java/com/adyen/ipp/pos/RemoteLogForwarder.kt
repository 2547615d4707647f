package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.core.logging.api.IpcLogger

// Sends log entries to the remote payment service over IPC.
object RemoteLogForwarder: IpcLogger.IpcLogForwarder {
    override suspend fun forward(log: IpcLogger.IpcRemoteLog) {
        // Any exception from sendLog is not caught here and reaches the caller of forward.
        InPersonPayments.serviceClient.sendLog(log)
    }
}

/*
 * Reads each log from the logger's channel and hands it to the optional forwarder, reporting the
 * outcome to logcat. A failed forward is logged and the loop moves on to the next entry.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.internal.ipc.DefaultIpcLogger
import java.util.concurrent.CancellationException

/**
 * Forwarding loop.
 */
internal class ForwardLogsLoop(private val ipcLogger: DefaultIpcLogger) {

    suspend operator fun invoke() {
        for (ipcRemoteLog in ipcLogger.channel) {

            try {
                // When forwarder is null nothing is sent, yet the success message below is still
                // logged.
                ipcLogger.forwarder?.forward(ipcRemoteLog)
            } catch (exception: CancellationException) {
                throw exception
            } catch (error: Throwable) {
                ipcLogger.logcatLogger.e("IpcLogger", "Log forwarding failed.", error)
                // Skips the success message for a log that failed to forward.
                continue
            }
            ipcLogger.logcatLogger.d("IpcLogger", "Log forwarded: $ipcRemoteLog")
        }
    }
}

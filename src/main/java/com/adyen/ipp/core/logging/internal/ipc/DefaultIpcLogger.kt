package com.adyen.ipp.core.logging.internal.ipc

import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.LoggerFactory
import com.adyen.ipp.core.logging.api.RemoteLog
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.toIpcRemoteLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Generic IpcLogger that can forward logs over any IPC mechanism.
 * Uses an IpcLogForwarder implementation to handle the actual IPC communication.
 *
 * @param coroutineScope The coroutine scope for channel processing
 * @param logcatLogger The local logger for optional locally logging
 * @param minimumIpcLevel The lowest level of remote logs that are forwarded (default: Info)
 * @param bufferCapacity The maximum number of logs to buffer (default: 100)
 */
internal class DefaultIpcLogger(
    private val coroutineScope: CoroutineScope,
    internal val logcatLogger: Logger = LoggerFactory.createLogcatLogger(),
    private val minimumIpcLevel: LogLevel = LogLevel.Info,
    bufferCapacity: Int = 100,
) : IpcLogger {

    private val lock = Any()
    /**
     * Bounded, and sending never blocks: when full, the oldest queued log is dropped so the newest
     * survive. Logs queue here even before bind().
     */
    internal val channel = Channel<IpcLogger.IpcRemoteLog>(
        capacity = bufferCapacity,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    @Volatile
    internal var forwarder: IpcLogger.IpcLogForwarder? = null

    // Channel consumer job that forwards logs to the IPC mechanism
    private var job: Job? = null

    override fun bind(forwarder: IpcLogger.IpcLogForwarder) {
        synchronized(lock) {
            // A second bind() while the consumer is running is ignored, so the first forwarder
            // stays in use.
            if (job?.isActive == true) return

            this.forwarder = forwarder
            job = coroutineScope.launch {
                for (remoteLog in channel) {
                    // The field is read again for each log, so once unbind() clears it, a log
                    // already taken off the channel is dropped.
                    this@DefaultIpcLogger.forwarder?.forward(remoteLog)
                }
            }
            logcatLogger.d(TAG, "bind() completed")
        }
    }

    override fun log(log: LogType) {
        // Always log locally for immediate visibility
        logcatLogger.log(log)

        // Forward to IPC mechanism if enabled and filters pass
        if (log is RemoteLog && log.level >= minimumIpcLevel) {
            // Non-suspending, so log() can be called from any thread without waiting on the
            // consumer.
            val result = channel.trySend(log.toIpcRemoteLog())

            logcatLogger.d(
                tag = TAG,
                message = if (result.isSuccess) {
                    "Log queued for IPC forwarding: $log"
                } else {
                    "Failed to send log to forward channel - buffer may be full"
                }
            )
        }
    }

    override fun unbind() {
        synchronized(lock) {
            // Only the consumer stops; queued logs stay in the channel and are forwarded after the
            // next bind().
            job?.cancel()
            job = null
            forwarder = null

            logcatLogger.d(TAG, "unbind() completed")
        }
    }
}

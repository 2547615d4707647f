package com.adyen.ipp.core.logging.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.Instant

/**
 * A [Logger] that logs to an IPC connection.
 */
interface IpcLogger : Logger {

    /**
     * Pairs with unbind(). Logs reach the remote connection through the given forwarder.
     */
    fun bind(forwarder: IpcLogForwarder)

    fun unbind()

    /**
     * Remote IPC connection that is used to receive logs.
     */
    interface IpcLogReceiver {
        suspend fun receive(log: IpcRemoteLog)
    }

    /**
     * Forwards logs to a remote IPC connection.
     */
    interface IpcLogForwarder {
        /**
         * Suspending, so forwarding can wait on the IPC connection without blocking a thread.
         */
        suspend fun forward(log: IpcRemoteLog)
    }

    /**
     * Remote logs sent over an IPC connection.
     *
     * Parcelable instance of [RemoteLog].
     */
    @Parcelize
    data class IpcRemoteLog(
        override val level: LogLevel,
        override val category: String,
        override val description: String,
        override val date: Instant,
    ) : RemoteLog,
        Parcelable
}

package com.adyen.ipp.core.logging.internal.remote

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Interface for storing logs that are pending delivery.
 */
internal interface LogsStorage {

    /**
     * Get the channel for consuming logs.
     */
    val channel: ReceiveChannel<RemoteLogWrapper>

    /**
     * Queue a log for delivery.
     *
     * @param item The log to queue.
     */
    fun queue(item: RemoteLogWrapper)

    /**
     * Delete logs from storage (mark as successfully delivered).
     *
     * @param items The list of logs to delete
     */
    fun delete(items: List<RemoteLogWrapper>)

    /**
     * Re-queue failed logs.
     *
     * @param items The list of logs to re-queue
     * @param addToFront Whether the logs are put at the front of the queue (default: false)
     */
    fun reQueue(items: List<RemoteLogWrapper>, addToFront: Boolean = false)
}

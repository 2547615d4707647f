/*
 * Feeds items from a single-consumer queue's channel to a flow collector one at a time, until the
 * calling coroutine is cancelled.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.api.coroutine.ChannelSingleConsumerQueue
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class QueueSubscriptionLoop<T>(
    private val queue: ChannelSingleConsumerQueue<T>
) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        this@`QueueSubscriptionLoop`.queue.log("Queue initialized")
        while (coroutineContext.isActive) {
            // The channel is re-read under the queue's mutex on each outer pass, so the loop
            // follows whichever channel the queue holds after the previous one ends.
            val localChannel: Channel<T> = this@`QueueSubscriptionLoop`.queue.mutex.withLock { this@`QueueSubscriptionLoop`.queue.channel }
            this@`QueueSubscriptionLoop`.queue.log("onSubscription loop started")
            for (item in localChannel) {
                this@`QueueSubscriptionLoop`.queue.log("Queue dispatching $item")
                // An item received from a channel already closed for sending is dropped and the
                // pass ends, instead of being emitted.
                if (localChannel.isClosedForSend) {
                    this@`QueueSubscriptionLoop`.queue.log("Queue item $item skipped, queue was cleared")
                    break
                }
                this@`QueueSubscriptionLoop`.queue.log("Queue item preparing $item")
                collector.emit(item)
                this@`QueueSubscriptionLoop`.queue.log("Queue item $item was sent")
            }
            this@`QueueSubscriptionLoop`.queue.log("onSubscription loop ended")
            if (!coroutineContext.isActive) return
        }
    }
}

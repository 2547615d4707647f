/*
 * Implements a bounded queue that is read through a shared flow. Producers add items to a 128-slot
 * channel under a mutex. Subscribers pull items from whichever channel is current. Clearing or
 * stashing closes the current channel and puts a fresh one in its place, and the mutex keeps a
 * send from landing on a channel while it is being swapped.
 */
package com.adyen.ipp.core.api.coroutine

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ChannelSingleConsumerQueue<T>(internal val log: (String) -> Unit) :
    SingleConsumerQueue<T> {
    
    internal val mutex = Mutex()
    /**
     * This is replaced on every clear or stash, so any code that reads it must read the field
     * again and not keep a reference.
     */
    internal var channel: Channel<T> = Channel(128)

    // Each subscriber drains the current channel, which is replaced whenever the queue is cleared
    private val sharedFlow: SharedFlow<T> = MutableSharedFlow<T>().onSubscription {
        while (true) {
            // The field is read again on each pass. After a close, receiveCatching fails,
            // getOrNull returns null, and the next pass moves on to the new channel.
            channel.receiveCatching().getOrNull()?.let { emit(it) }
        }
    }

    /**
     * The MutableSharedFlow is created with its default replay of zero, so this list stays empty.
     */
    override val replayCache: List<T>
        get() = sharedFlow.replayCache
    
    override suspend fun clear() = mutex.withLock {
        channel.close()
        log("Queue cleared")
        channel = Channel(128)
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing =
        sharedFlow.collect(
            collector = collector,
        )
    
    override suspend fun queue(item: T) = queue(listOf(item))

    /**
     * trySend never suspends. When 128 items are already buffered, any further item is logged and
     * dropped.
     */
    override suspend fun queue(itemList: List<T>) = mutex.withLock {
        itemList.forEach { item ->
            if (channel.trySend(item).isSuccess) {
                log("Queue new item $item")
            } else {
                log("Queue full, item $item not queued")
            }
        }
    }
    
    /**
     * The old channel is closed under the lock, then drained after the lock is released. A closed
     * channel still gives up its buffered items before it completes, so toList returns what was
     * pending.
     */
    override suspend fun stash(): List<T> = mutex.withLock {
        channel.also {
            it.close()
            log("Queue cleared")
            channel = Channel(128)
        }
    }.consumeAsFlow().toList()
    
}

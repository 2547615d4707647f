/*
 * Builds Android Messages whose what field holds a packed type-and-counter id for requests, or the
 * request's id unchanged for replies, so a reply can be matched to its request.
 */
package com.adyen.ipp.core.api.android.ipc

import android.os.Bundle
import android.os.Message
import java.util.concurrent.atomic.AtomicInteger

interface MessageFactory {
    companion object Default : MessageFactory {
        /**
         * Shared by every create call, so each request gets the next count until the count passes
         * MAX_COUNT.
         */
        internal val counter = AtomicInteger(0)

        internal var messageCreator: () -> Message = { Message.obtain() }

        override fun create(typeId: Int, payload: Bundle): Message {
            return try {
                // A typeId outside 0..255 throws MessageIdOutOfRangeException, which this method
                // does not catch.
                val uniqueId = MessageId.pack(typeId = typeId, count = counter.getAndIncrement())
                val newMessage = messageCreator()
                newMessage.apply {
                    what = uniqueId
                    data = payload
                }
            } catch (e: MessageId.MessageCounterOutOfRangeException) {
                // Reset counter and try again
                counter.set(0)
                // Example: count 16777216 fails pack, the counter is set to 0, and the retry packs
                // a count near 0.
                create(typeId, payload)
            }
        }

        override fun createReply(uniqueId: Int, payload: Bundle): Message {
            val newMessage = messageCreator()
            return newMessage.apply {
                what = uniqueId
                data = payload
            }
        }
    }

    fun create(typeId: Int, payload: Bundle): Message
    fun createReply(uniqueId: Int, payload: Bundle): Message
}

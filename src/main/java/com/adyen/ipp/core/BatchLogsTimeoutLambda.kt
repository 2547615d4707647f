/*
 * Suspends for the remote logger's batchLogsTimeout, converted to whole milliseconds, then sends
 * one Unit signal on the channel; the scope argument is ignored.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.logging.internal.RemoteLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel

internal class BatchLogsTimeoutLambda(
    private val logger: RemoteLogger,
    private val channel: Channel<Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        delay(logger.batchLogsTimeout.inWholeMilliseconds)
        channel.send(Unit)
    }
}

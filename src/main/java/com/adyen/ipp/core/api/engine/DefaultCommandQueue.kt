/*
 * Implements CommandQueue by forwarding each operation to one ChannelSingleConsumerQueue built
 * with the given log function, so ordering and consumption follow that class.
 */
package com.adyen.ipp.core.api.engine

import com.adyen.ipp.core.api.coroutine.ChannelSingleConsumerQueue
import kotlinx.coroutines.flow.SharedFlow

internal class DefaultCommandQueue<CommandT: Command>(
    log: (String) -> Unit,
) : CommandQueue<CommandT> {

    /**
     * Sole state of this class; every member below forwards to it.
     */
    private val queue = ChannelSingleConsumerQueue<CommandT>(log)

    override suspend fun clear() {
        queue.clear()
    }

    /**
     * The queue object itself is returned as the flow, so collectors read from the same instance
     * that queueing and clearing change.
     */
    override val commands: SharedFlow<CommandT>
        get() = queue

    override suspend fun queueCommand(command: CommandT) {
        queue.queue(command)
    }

    override suspend fun queueCommands(commands: List<CommandT>) {
        queue.queue(commands)
    }

    override suspend fun stashCurrentQueue(): List<CommandT> =
        queue.stash()
}

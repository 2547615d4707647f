/*
 * Contract for a queue whose commands are consumed through the shared commands flow, with
 * suspending operations to add commands, clear them and stash the queued ones.
 */
package com.adyen.ipp.core.api.engine

import kotlinx.coroutines.flow.SharedFlow

interface CommandQueue<CommandT: Command> {
    val commands: SharedFlow<CommandT>

    suspend fun queueCommand(command: CommandT)
    suspend fun queueCommands(commands: List<CommandT>)
    suspend fun clear()
    suspend fun stashCurrentQueue(): List<CommandT>
}

package com.adyen.ipp.core.api.engine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Generic over the command type, so an engine accepts only its own command family.
 */
interface PaymentEngine<CommandT: Command> {
    /**
     * A flow which emits the previously tracked command after it has been executed.
     */
    val trackCommandExecutionFlow: SharedFlow<CommandT>

    suspend fun initialize(parentCoroutineScope: CoroutineScope)
    suspend fun release()

    /**
     * Suspending, so commands can only be queued from within a coroutine.
     */
    suspend fun queueCommand(command: CommandT)
    suspend fun queueCommands(commands: List<CommandT>)

    /**
     * Stashes the current command queue and returns all the previously awaiting commands.
     */
    suspend fun stashCommands(): List<CommandT>
}

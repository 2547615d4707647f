/*
 * Runs the state machine library's blocking and suspending hooks inside the machine scope's
 * context. It also carries a second scope and a dispatcher provider that other code reads back.
 */
package com.adyen.ipp.core.api.machine

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import ru.nsk.kstatemachine.coroutines.CoroutineAbstraction

class AdyenCoroutineAbstraction(
    private val machineScope: CoroutineScope,
    val coroutineScope: CoroutineScope,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : CoroutineAbstraction {
    /**
     * Blocks the calling thread until block returns, running it in the machine scope's context.
     */
    override fun <R : Any> runBlocking(block: suspend () -> R): R =
        kotlinx.coroutines.runBlocking(machineScope.coroutineContext) {
            block()
        }

    override suspend fun <R : Any> withContext(block: suspend () -> R): R =
        kotlinx.coroutines.withContext(machineScope.coroutineContext) {
            block()
        }
}

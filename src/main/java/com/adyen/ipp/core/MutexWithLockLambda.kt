/*
 * Runs the action while holding the mutex, so actions that share one mutex never overlap, and
 * returns the action's result.
 */
package com.adyen.ipp.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexWithLockLambda<T>(
    val mutex: Mutex,
    val action: suspend () -> T
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T = mutex.withLock { action() }
}

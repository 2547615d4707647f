/*
 * Lets a no-argument suspend block be called as a scope-taking lambda; the scope goes unused.
 */
package com.adyen.ipp.core

import kotlinx.coroutines.CoroutineScope

class SuspendBlockInvoker<T>(val block: suspend () -> T) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T {
        return block()
    }
}

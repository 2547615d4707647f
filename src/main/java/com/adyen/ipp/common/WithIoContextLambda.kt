/*
 * Runs an IoContextBlock built from the same provider on that provider's IO dispatcher, and
 * returns whatever the block returns.
 */
package com.adyen.ipp.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class WithIoContextLambda(val provider: DispatcherProvider) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return withContext(provider.dispatchers.ioDispatcher, IoContextBlock(provider))
    }
}

/*
 * Calls the stored suspend block and returns its result, ignoring the scope it receives.
 */
package com.adyen.ipp.core

import kotlinx.coroutines.CoroutineScope

class SuspendFunctionInvoker<T>(val block: suspend () -> T) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T { return block() }
}

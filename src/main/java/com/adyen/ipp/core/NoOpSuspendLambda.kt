/*
 * A suspend lambda over a scope that does nothing and returns Unit.
 */
package com.adyen.ipp.core

import kotlinx.coroutines.CoroutineScope

class NoOpSuspendLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // nothing
    }
}

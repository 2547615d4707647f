package com.adyen.ipp.common

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The SensitiveHolder of the container (ScopedProviderA): holds one result under its lock and
 * drops it when the sensitive data is cleared.
 */
class ResultHolder : SensitiveHolder {
    private val lock = Mutex()

    @Volatile
    private var result: Any? = null

    override suspend fun clearData() {
        lock.withLock { result = null }
    }
}

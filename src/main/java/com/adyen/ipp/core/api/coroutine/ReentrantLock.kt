package com.adyen.ipp.core.api.coroutine

import com.adyen.ipp.core.ReentrantLockContext
import com.adyen.ipp.core.ReentrantMutexContextKey
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Nested calls in the same coroutine skip locking. Children started inside block inherit the key
 * and skip it too.
 */
suspend inline fun <T> Mutex.withReentrantLock(crossinline block: suspend () -> T): T {
    val key = ReentrantMutexContextKey(this)
    // call block directly when this mutex is already locked in the context
    coroutineContext[key]?.let { return block() }
    // otherwise add it to the context and lock the mutex
    return withContext(ReentrantLockContext(key)) { withLock { block() } }
}

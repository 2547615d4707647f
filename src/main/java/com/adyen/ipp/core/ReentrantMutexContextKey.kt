package com.adyen.ipp.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/**
 * Coroutine context key that identifies the [ReentrantLockContext] of the given [mutex].
 */
@PublishedApi
internal data class ReentrantMutexContextKey(val mutex: Mutex) : CoroutineContext.Key<ReentrantLockContext>

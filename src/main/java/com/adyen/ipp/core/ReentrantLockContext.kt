package com.adyen.ipp.core

import kotlin.coroutines.CoroutineContext

/**
 * Context element that marks the coroutine as holding the mutex of its [key]; withReentrantLock
 * finds it and runs nested blocks without locking again.
 */
@PublishedApi
internal class ReentrantLockContext(override val key: ReentrantMutexContextKey) : CoroutineContext.Element

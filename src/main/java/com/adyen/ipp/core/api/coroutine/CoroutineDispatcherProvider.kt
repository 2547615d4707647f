package com.adyen.ipp.core.api.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/** Provider of coroutine dispatchers. */
interface CoroutineDispatcherProvider {

    /** The default coroutine dispatcher. */
    val defaultDispatcher: CoroutineDispatcher

    /** Coroutine dispatcher for IO operations. */
    val ioDispatcher: CoroutineDispatcher

    /** Coroutine dispatcher for the main thread. */
    val mainDispatcher: CoroutineDispatcher

    /** A single threaded dispatcher. */
    val singleThreadDispatcher: CoroutineDispatcher
}

/*
 * Provides the standard coroutine dispatchers for default, IO and main work, plus a
 * single-threaded dispatcher backed by its own executor.
 */
package com.adyen.ipp.core.api.coroutine

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

/** Default implementation of the [CoroutineDispatcherProvider]. */
internal object DefaultCoroutineDispatcherProvider : CoroutineDispatcherProvider {

    override val defaultDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default

    override val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    override val mainDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main

    /**
     * Every read of this getter creates a new single-thread executor, so two reads return
     * dispatchers running on different threads.
     */
    override val singleThreadDispatcher: CoroutineDispatcher
        get() = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}

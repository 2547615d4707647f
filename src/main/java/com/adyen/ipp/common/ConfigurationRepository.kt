@file:Suppress("UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.networking.api.configuration.ClearConfigurationAction
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the configuration state as a flow and fetches or clears the configuration one call at a
 * time, guarded by a mutex.
 */
class ConfigurationRepository(
    scope: CoroutineScope,
    @JvmField val dispatcherProvider: CoroutineDispatcherProvider,
    @JvmField val snapshotStore: ConfigurationStorageReader,
    @JvmField val configurationSource: RemoteFetchStrategy,
    @JvmField val clearAction: ClearConfigurationAction,
    @JvmField val configurationLoader: ConfigurationLoader,
    @JvmField val logger: Logger
) : ConfigurationProvider {
    /**
     * Starts as NotReady. Only this mutable flow can change what readers of state see.
     */
    @JvmField
    val stateFlow: MutableStateFlow<ConfigurationStateHandler.ConfigurationState> =
        MutableStateFlow(ConfigurationStateHandler.ConfigurationState.NotReady)

    override val state: StateFlow<ConfigurationStateHandler.ConfigurationState> = stateFlow.asStateFlow()

    /**
     * Makes fetch and clear run one at a time. The mutex is not reentrant, so calling either
     * method while holding the lock suspends forever.
     */
    @JvmField
    val mutex: Mutex = Mutex()

    /**
     * Both jobs start as soon as the repository is built, possibly before any caller uses it, and
     * stop when scope is cancelled.
     */
    init {
        // Both background jobs are suspend lambdas that take this repository.
        scope.launch(block = ConfigurationInitLambda(this, null) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = ConfigurationWatchLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun saveSnapshot(snapshot: ConfigurationSnapshot) {
        // snapshotStore must be a ConfigurationSnapshotStorage, or this cast throws. Saving does
        // not take the mutex.
        val saved = (snapshotStore as ConfigurationSnapshotStorage).save(snapshot)
        // A failed save is only logged; the caller never sees the error.
        if (saved.isErr) {
            logger.e(LOG_TAG, "Failed to save config snapshot: `${saved.error.toLoggableErrorString()}`.")
        }
    }

    suspend fun fetchConfiguration(strategy: ConfigurationFetchStrategy): Result<ConfigurationSnapshot?, ConfigurationError> =
        mutex.withLock {
            logger.d(LOG_TAG, "Fetching configuration with strategy `$strategy`.")

            val fetched = when (strategy) {
                // MainThreadDispatcher selects the remote source, but the fetch itself still runs
                // on the IO dispatcher.
                MainThreadDispatcher -> {
                    fetchRemoteConfiguration()
                }
                LocalFetchStrategy -> {
                    fetchLocalConfiguration()
                }
            }
            fetched
        }

    suspend fun clearConfiguration() {
        mutex.withLock {
            // The lock is taken before switching to IO, so a clear waits for any running fetch to
            // finish.
            withContext(dispatcherProvider.ioDispatcher) {
                clearAction.invoke()
            }
        }
    }

    private suspend fun fetchRemoteConfiguration(): Result<ConfigurationSnapshot?, ConfigurationError> =
        withContext(dispatcherProvider.ioDispatcher) {
            configurationSource.fetch()
        }

    private suspend fun fetchLocalConfiguration(): Result<ConfigurationSnapshot, ConfigurationError> =
        withContext(dispatcherProvider.ioDispatcher) {
            configurationLoader.load()
        }

    private companion object {
        const val LOG_TAG = "ConfigurationRepository"
    }
}

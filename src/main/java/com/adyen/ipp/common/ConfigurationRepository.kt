/*
 * Holds the configuration state that callers observe and runs configuration fetches and clears one
 * at a time. Building the repository launches two coroutines in the given scope. One preloads
 * through ConfigurationPreloadSuspendLambda, and the other runs ClearStateLambda on each
 * clearDataRequest emission. fetchConfiguration takes the mutex, then moves to the IO dispatcher
 * through fetchRemoteConfiguration (which runs ConfigurationRefreshAction) or
 * fetchLocalConfiguration (which runs ConfigurationFetchLambda). clearConfiguration takes the same
 * mutex before asking clearAction for a data clear, while saveSnapshot writes to snapshotStore
 * outside the lock.
 */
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
internal class ConfigurationRepository(
    scope: CoroutineScope,
    @JvmField val dispatcherProvider: CoroutineDispatcherProvider,
    @JvmField val snapshotStore: ConfigurationStorage,
    @JvmField val configurationSource: ConfigurationApiRepository,
    @JvmField val clearAction: ClearConfigurationAction,
    @JvmField val configurationMapper: ConfigurationTimeSource,
    @JvmField val logger: Logger
) : ConfigurationStateRepository {
    /**
     * Starts at NotReady and is a public field, so code holding the repository can set it; every
     * value set here is what collectors of state see.
     */
    @JvmField
    val stateFlow: MutableStateFlow<ConfigurationStateHandler.ConfigurationState> =
        MutableStateFlow(ConfigurationStateHandler.ConfigurationState.NotReady)

    override val state: StateFlow<ConfigurationStateHandler.ConfigurationState> = stateFlow.asStateFlow()

    /**
     * The mutex is not reentrant, so code running under the lock, such as the fetch paths, must
     * not call fetchConfiguration or clearConfiguration again, or it waits forever.
     */
    @JvmField
    val mutex: Mutex = Mutex()

    /**
     * Both jobs start as soon as the repository is built, possibly before any caller uses it, and
     * stop when scope is cancelled: the preload of the stored snapshot, and the clear of the
     * configuration on each data clear request.
     */
    init {
        scope.launch(block = ConfigurationPreloadSuspendLambda(this, null) as suspend CoroutineScope.() -> Unit)
        scope.launch {
            // Each emission runs ClearStateLambda inside this collector, so a clear that suspends
            // holds back the next request until it finishes.
            clearAction.clearDataRequest.collect {
                (ClearStateLambda(this@ConfigurationRepository, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }
    }

    suspend fun saveSnapshot(snapshot: ConfigurationSnapshot) {
        // Saving does not take the mutex.
        val saved = snapshotStore.save(snapshot)
        // The failure is only logged and not returned, so callers cannot tell a failed save from a
        // successful one.
        if (saved.isErr) {
            logger.e(LOG_TAG, "Failed to save config snapshot: `${saved.error.toLoggableErrorString()}`.")
        }
    }

    override suspend fun fetchConfiguration(strategy: ConfigurationFetchStrategy): Result<ConfigurationSnapshot, ConfigurationError> =
        mutex.withLock {
            logger.d(LOG_TAG, "Fetching configuration with strategy `$strategy`.")

            val fetched = when (strategy) {
                // The fetch itself runs on the IO dispatcher.
                RemoteFetchStrategy -> {
                    fetchRemoteConfiguration()
                }
                LocalFetchStrategy -> {
                    fetchLocalConfiguration()
                }
            }
            fetched
        }

    /**
     * Holding the lock makes a clear wait for any running fetch, and a fetch started meanwhile
     * waits until the clear request returns.
     */
    override suspend fun clearConfiguration() {
        mutex.withLock {
            withContext(dispatcherProvider.ioDispatcher) {
                clearAction.requestDataClear()
            }
        }
    }

    /**
     * Takes no lock itself; only calls made through fetchConfiguration are serialized.
     */
    internal suspend fun fetchRemoteConfiguration(): Result<ConfigurationSnapshot, ConfigurationError> =
        withContext(dispatcherProvider.ioDispatcher) {
            ConfigurationRefreshAction(this@ConfigurationRepository).invoke()
        }

    internal suspend fun fetchLocalConfiguration(): Result<ConfigurationSnapshot, ConfigurationError> =
        withContext(
            dispatcherProvider.ioDispatcher,
            ConfigurationFetchLambda(this, null) as suspend CoroutineScope.() -> Result<ConfigurationSnapshot, ConfigurationError>
        )

    private companion object {
        const val LOG_TAG = "ConfigurationRepository"
    }
}

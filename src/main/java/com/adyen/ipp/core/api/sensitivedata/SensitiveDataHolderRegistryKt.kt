@file:JvmName("SensitiveDataHolderRegistryKt")

package com.adyen.ipp.core.api.sensitivedata

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.propertyDelegateProvider
import com.adyen.ipp.core.di.container.CoreContainer
import kotlinx.coroutines.withContext

/**
 * Utility, containing all logic for running sensitive data holder routines
 */
suspend fun SensitiveDataHolderRegistry.clearSensitiveDataHolders(
    dispatcherProvider: CoroutineDispatcherProvider
): List<Throwable> {
    // first initialize all providers and call their cleanup routines consequently
    val errors = mutableListOf<Throwable>()

    // Holders are created first, outside the IO dispatcher; only IllegalStateException is
    // collected, so other exceptions escape and stop cleanup.
    val holders = sensitiveDataHolderProviders
        .mapNotNull {
            try {
                it()
            } catch (e: IllegalStateException) {
                errors += e
                null
            }
        }

    withContext(dispatcherProvider.ioDispatcher) {
        // Holders are cleared one after another; a failure is recorded and the rest still run.
        holders.forEach { holder ->
            try {
                holder.clearData()
            } catch (e: Throwable) {
                errors += e
            }
        }
    }
    // An empty list means every holder was created and cleared.
    return errors
}

/**
 * Registers Provider<T> as a sensitive data holder provider in the core container registry
 *
 * @see SensitiveDataHolder
 */
fun <T : SensitiveDataHolder> Provider<T>.registerAsSensitiveDataHolder() {
    val registry: SensitiveDataHolderRegistry by CoreContainer.propertyDelegateProvider(
        SensitiveDataHolderRegistry::class,
        "",
        Container.Direction.Downwards
    )
    // get() is deferred until cleanup, so the holder is resolved only then.
    registry.registerSensitiveDataHolderProvider { provide() }
}

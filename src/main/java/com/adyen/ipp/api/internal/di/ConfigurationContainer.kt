/*
 * Registers singleton providers for the configuration types, each built from dependencies resolved
 * through the private dependency() helper. Data flows from storage, the API repository and the
 * time source into ConfigurationRepository. That object is registered as
 * ConfigurationStateRepository and then feeds both ConfigurationHandlerImpl and the bin blocklist
 * provider. Every lookup uses an empty name and Direction.Downwards, and a missing provider throws
 * IllegalStateException naming the requested type. Types not registered here, such as Json,
 * Logger, LocalDataSource and SystemTime, must be found through that downward search.
 */
package com.adyen.ipp.api.internal.di

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.adyen.ipp.api.internal.configuration.binblocklist.OfflineBinBlocklistProvider
import com.adyen.ipp.common.ApiMarker
import com.adyen.ipp.common.ConfigurationApiRepository
import com.adyen.ipp.common.ConfigurationBinBlocklistProvider
import com.adyen.ipp.common.ConfigurationClock
import com.adyen.ipp.common.ConfigurationHandlerImpl
import com.adyen.ipp.common.ConfigurationRepository
import com.adyen.ipp.common.ConfigurationRepositoryImpl
import com.adyen.ipp.common.ConfigurationStateRepository
import com.adyen.ipp.common.ConfigurationStorage
import com.adyen.ipp.common.ConfigurationStorageReader
import com.adyen.ipp.common.ConfigurationTimeSource
import com.adyen.ipp.core.api.android.SystemTime
import com.adyen.ipp.core.api.android.system.LocaleProvider
import com.adyen.ipp.core.api.android.system.SupportedLocaleResolver
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.ProviderScope
import com.adyen.ipp.core.api.di.SingletonProvider
import com.adyen.ipp.core.api.di.provideApplicationScope
import com.adyen.ipp.core.api.di.provideDependency
import com.adyen.ipp.core.di.container.LocalDataContainer
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.configuration.ClearConfigurationAction
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import kotlinx.serialization.json.Json

object ConfigurationContainer : Container(setOf(LocalDataContainer, NetworkContainer)) {
    init {
        // Every registration uses the empty name because dependency() only looks up that name, so
        // a provider registered under any other name would be unreachable from these providers.
        putProvider(ConfigurationApiRepository::class, "", SingletonProvider {
            ConfigurationRepositoryImpl(
                dependency<ApiMarker>(),
            )
        })
        // Needs Json as well as SystemTime and Logger, so Json must be resolvable downward or
        // building this object fails.
        putProvider(ConfigurationTimeSource::class, "", SingletonProvider {
            ConfigurationClock(
                dependency<SystemTime>(),
                dependency<Json>(),
                dependency<Logger>(),
            )
        })
        putProvider(ConfigurationStorage::class, "", SingletonProvider {
            // The local data source is resolved before the other dependencies
            val localDataSource = dependency<LocalDataSource>()
            ConfigurationStorageReader(
                dependency<Json>(),
                dependency<Logger>(),
                localDataSource,
            )
        })
        // This is the central node: it consumes the storage, API repository and time source
        // registered above. Its application scope comes from a ProviderScope over this container
        // rather than from dependency().
        putProvider(ConfigurationStateRepository::class, "", SingletonProvider {
            ConfigurationRepository(
                ProviderScope(this@ConfigurationContainer).provideApplicationScope(),
                dependency<CoroutineDispatcherProvider>(),
                dependency<ConfigurationStorage>(),
                dependency<ConfigurationApiRepository>(),
                dependency<ClearConfigurationAction>(),
                dependency<ConfigurationTimeSource>(),
                dependency<Logger>(),
            )
        })
        // Builds nothing new; it resolves the state repository, so requesting the handler type
        // yields whatever object that registration supplies.
        putProvider(ConfigurationStateHandler::class, "", SingletonProvider {
            dependency<ConfigurationStateRepository>()
        })
        putProvider(ConfigurationHandler::class, "", SingletonProvider {
            ConfigurationHandlerImpl(
                dependency<ConfigurationStateRepository>(),
                dependency<LocaleProvider>(),
                dependency<SupportedLocaleResolver>(),
            )
        })
        // Depends on ConfigurationStateHandler, which in turn resolves to the state repository, so
        // its data comes from that same repository.
        putProvider(OfflineBinBlocklistProvider::class, "", SingletonProvider {
            ConfigurationBinBlocklistProvider(
                dependency<ConfigurationStateHandler>(),
                dependency<CoroutineDispatcherProvider>(),
                dependency<Logger>(),
            )
        })
    }

    /**
     * Resolves a dependency from this container and its child containers, failing if none is provided.
     */
    private inline fun <reified T : Any> dependency(): T =
        provideDependency(T::class, "", Container.Direction.Downwards)
            ?: throw IllegalStateException(
                "No provider found for `${T::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."
            )
}

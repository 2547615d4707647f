/*
 * Registers the core platform services on one container object, each as a lambda wrapped in
 * SingletonProvider and keyed by its interface class. Most lambdas only construct a default
 * implementation, some from the application context fetched through a ProviderScope on this
 * container. The application CoroutineScope looks up the dispatcher provider registered just above
 * it. The foreground handler pulls that application scope and the context when its lambda runs,
 * and its provider is also registered as a startup agent.
 */
package com.adyen.ipp.core.di.container

import android.app.Application
import com.adyen.ipp.core.ClassNameBuilder
import com.adyen.ipp.core.api.android.BroadcastManager
import com.adyen.ipp.core.api.android.DefaultBroadcastManager
import com.adyen.ipp.core.api.android.DefaultVibrationSystemInterface
import com.adyen.ipp.core.api.android.HostAppInfo
import com.adyen.ipp.core.api.android.SystemTime
import com.adyen.ipp.core.api.android.VibrationSystemInterface
import com.adyen.ipp.core.api.android.app.AppForegroundHandler
import com.adyen.ipp.core.api.android.app.DefaultAppForegroundHandler
import com.adyen.ipp.core.api.android.resource.DefaultFilePathProvider
import com.adyen.ipp.core.api.android.resource.FilePathProvider
import com.adyen.ipp.core.api.android.ui.StringResourceMapper
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.coroutine.DefaultCoroutineDispatcherProvider
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.ProviderScope
import com.adyen.ipp.core.api.di.SingletonProvider
import com.adyen.ipp.core.api.di.provideApplicationContext
import com.adyen.ipp.core.api.di.provideApplicationScope
import com.adyen.ipp.core.api.di.provideDependency
import com.adyen.ipp.core.api.file.FileHelper
import com.adyen.ipp.core.api.file.FileHelperImpl
import com.adyen.ipp.core.api.localization.BackendLocalizedStringResourceMapper
import com.adyen.ipp.core.api.localization.model.BackendLocalizedString
import com.adyen.ipp.core.api.sensitivedata.DefaultSensitiveDataHolderRegistry
import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolderRegistry
import com.adyen.ipp.core.api.startup.DefaultStartupRegistry
import com.adyen.ipp.core.api.startup.StartupRegistry
import com.adyen.ipp.core.api.startup.registerAsStartupAgent
import com.adyen.ipp.core.di.ProviderNames
import com.adyen.ipp.core.json.adyenJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

/**
 * Built with Container.Origin and -100; every provider below uses the empty name except the
 * CoroutineScope under DI_APPLICATION_SCOPE.
 */
object CoreContainer : Container(setOf(Container.Origin), -100) {
    /**
     * Each provider body is a lambda, so its dependencies are fetched when the lambda runs rather
     * than while this init block executes.
     */
    init {
        // HostAppInfo is derived from the application context, so that context must be obtainable
        // when this type is first requested.
        putProvider(HostAppInfo::class, "", SingletonProvider(Provider<HostAppInfo> {
            HostAppInfo.createFromContext(ProviderScope(this@CoreContainer).provideApplicationContext())
        }))
        // Returns the existing adyenJson value instead of configuring a new Json instance.
        putProvider(Json::class, "", SingletonProvider(Provider<Json> {
            adyenJson
        }))
        putProvider(CoroutineDispatcherProvider::class, "", SingletonProvider(Provider<CoroutineDispatcherProvider> {
            DefaultCoroutineDispatcherProvider
        }))
        putProvider(
            CoroutineScope::class,
            ProviderNames.DI_APPLICATION_SCOPE,
            SingletonProvider(
                Provider<CoroutineScope> {
                    // SupervisorJob lets one child coroutine fail without cancelling the scope or
                    // its other children.
                    val job = SupervisorJob()
                    // Looks up the dispatcher provider registered above under the empty name. A
                    // missing one throws IllegalStateException whose text names the class, and a
                    // different type stored under that key fails at the cast below.
                    val dispatcherProvider = provideDependency(
                        CoroutineDispatcherProvider::class,
                        "",
                        Container.Direction.Downwards,
                    ) ?: throw IllegalStateException(
                        ClassNameBuilder.buildMessage(
                            CoroutineDispatcherProvider::class.java,
                            StringBuilder("No provider found for `"),
                            "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.",
                        )
                    )
                    // The scope combines the job with the default dispatcher, so a coroutine
                    // launched on it without its own dispatcher runs on that dispatcher.
                    CoroutineScope(job + (dispatcherProvider as CoroutineDispatcherProvider).defaultDispatcher)
                }
            ),
        )
        // This and the next context-based services each build a fresh ProviderScope on this
        // container to fetch the application context when their lambda runs.
        putProvider(BroadcastManager::class, "", SingletonProvider(Provider<BroadcastManager> {
            DefaultBroadcastManager(ProviderScope(this@CoreContainer).provideApplicationContext())
        }))
        putProvider(VibrationSystemInterface::class, "", SingletonProvider(Provider<VibrationSystemInterface> {
            DefaultVibrationSystemInterface(ProviderScope(this@CoreContainer).provideApplicationContext())
        }))
        putProvider(FilePathProvider::class, "", SingletonProvider(Provider<FilePathProvider> {
            DefaultFilePathProvider(ProviderScope(this@CoreContainer).provideApplicationContext())
        }))
        putProvider(FileHelper::class, "", SingletonProvider(Provider<FileHelper> {
            FileHelperImpl
        }))
        putProvider(SystemTime::class, "", SingletonProvider(Provider<SystemTime> {
            // Relies on the interface's default clock implementation
            object : SystemTime {}
        }))
        putProvider(StartupRegistry::class, "", SingletonProvider(Provider<StartupRegistry> {
            DefaultStartupRegistry()
        }))
        putProvider(SensitiveDataHolderRegistry::class, "", SingletonProvider(Provider<SensitiveDataHolderRegistry> {
            DefaultSensitiveDataHolderRegistry()
        }))
        // Kept in a local so the same SingletonProvider instance is both registered and handed to
        // registerAsStartupAgent below.
        val appForegroundHandlerProvider = SingletonProvider(
            Provider<AppForegroundHandler> {
                val providerScope = ProviderScope(this@CoreContainer)
                val applicationScope = providerScope.provideApplicationScope()
                // The application context must be an Application instance; anything else throws
                // ClassCastException here.
                val application = providerScope.provideApplicationContext() as Application
                DefaultAppForegroundHandler(
                    application = application,
                    applicationScope = applicationScope,
                )
            },
        )
        putProvider(AppForegroundHandler::class, "", appForegroundHandlerProvider)
        appForegroundHandlerProvider.registerAsStartupAgent()
        // The key is the raw StringResourceMapper class while the lambda is typed for
        // BackendLocalizedString, so any lookup by that class key receives this mapper whatever
        // type argument the caller expects.
        putProvider(StringResourceMapper::class, "", SingletonProvider(Provider<StringResourceMapper<BackendLocalizedString>> {
            BackendLocalizedStringResourceMapper()
        }))
    }
}

/*
 * Registers locale, resource and system-information services, each as a SingletonProvider lambda
 * on one container built with LoggerContainer. Dependencies are resolved with provideDependency in
 * the Downwards direction when a lambda runs. ResourceManager needs LocaleProvider, which needs
 * SupportedLocaleResolver and CardPreferredLanguageResolver; both of those rest on
 * SupportedLocaleResolver, which needs LocaleSupportChecker. SystemSizeManager needs
 * SystemPropertiesManager and a Logger that is not registered here. Application context and scope
 * come from ProviderScope helpers, and each failed lookup throws IllegalStateException naming the
 * missing class.
 */
package com.adyen.ipp.core.di.container

import com.adyen.ipp.core.ClassNameBuilder
import com.adyen.ipp.core.android.resource.ResourceManagerImpl
import com.adyen.ipp.core.android.system.DefaultCardPreferredLanguageResolver
import com.adyen.ipp.core.android.system.DefaultLocaleProvider
import com.adyen.ipp.core.android.system.DefaultLocaleSupportChecker
import com.adyen.ipp.core.android.system.DefaultSupportedLocaleResolver
import com.adyen.ipp.core.android.system.LocaleSupportChecker
import com.adyen.ipp.core.android.system.SystemPropertiesManagerImpl
import com.adyen.ipp.core.android.system.SystemSizeManagerImpl
import com.adyen.ipp.core.api.android.resource.ResourceManager
import com.adyen.ipp.core.api.android.system.CardPreferredLanguageResolver
import com.adyen.ipp.core.api.android.system.LocaleProvider
import com.adyen.ipp.core.api.android.system.SupportedLocaleResolver
import com.adyen.ipp.core.api.android.system.SystemPropertiesManager
import com.adyen.ipp.core.api.android.system.SystemSizeManager
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.ProviderScope
import com.adyen.ipp.core.api.di.SingletonProvider
import com.adyen.ipp.core.api.di.provideApplicationContext
import com.adyen.ipp.core.api.di.provideApplicationScope
import com.adyen.ipp.core.api.di.provideDependency
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.di.LoggerContainer

/**
 * Being an object, its init block runs once, when LocalDataContainer is first accessed.
 */
object LocalDataContainer : Container(setOf(LoggerContainer)) {
    /**
     * Providers may reference types registered later in this block, since each lookup happens only
     * when its lambda is invoked. LocaleProvider, for instance, is registered before
     * SupportedLocaleResolver and CardPreferredLanguageResolver.
     */
    init {
        putProvider(
            LocaleProvider::class,
            "",
            SingletonProvider(
                Provider<LocaleProvider> {
                    // One ProviderScope serves both the context lookup and the application scope
                    // lookup for this provider.
                    val providerScope = ProviderScope(this@LocalDataContainer)
                    val context = providerScope.provideApplicationContext()
                    val scope = providerScope.provideApplicationScope()
                    // Resolved before the card language resolver, so asking for LocaleProvider
                    // first triggers SupportedLocaleResolver, which in turn triggers
                    // LocaleSupportChecker.
                    val supportedLocaleResolver = provideDependency(
                        SupportedLocaleResolver::class,
                        "",
                        Container.Direction.Downwards,
                    ) ?: throw IllegalStateException(
                        ClassNameBuilder.buildMessage(
                            SupportedLocaleResolver::class.java,
                            StringBuilder("No provider found for `"),
                            "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.",
                        )
                    )
                    // This resolver itself requests SupportedLocaleResolver, so that type is asked
                    // for twice while one LocaleProvider is built.
                    val cardPreferredLanguageResolver = provideDependency(
                        CardPreferredLanguageResolver::class,
                        "",
                        Container.Direction.Downwards,
                    ) ?: throw IllegalStateException(
                        ClassNameBuilder.buildMessage(
                            CardPreferredLanguageResolver::class.java,
                            StringBuilder("No provider found for `"),
                            "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.",
                        )
                    )
                    // The casts turn the lookup results into the constructor's parameter types; a
                    // different type registered under these keys fails here with
                    // ClassCastException.
                    DefaultLocaleProvider(
                        context = context,
                        applicationScope = scope,
                        supportedLocaleResolver = supportedLocaleResolver as SupportedLocaleResolver,
                        cardPreferredLanguageResolver = cardPreferredLanguageResolver as CardPreferredLanguageResolver,
                    )
                },
            ),
        )

        // Needs only the application context, which makes it the end of the locale dependency
        // chain.
        putProvider(LocaleSupportChecker::class, "", SingletonProvider(Provider<LocaleSupportChecker> {
            DefaultLocaleSupportChecker(ProviderScope(this@LocalDataContainer).provideApplicationContext())
        }))

        putProvider(
            SupportedLocaleResolver::class,
            "",
            SingletonProvider(
                Provider<SupportedLocaleResolver> {
                    // Without a LocaleSupportChecker registration this throws
                    // IllegalStateException. That also stops every provider that needs
                    // SupportedLocaleResolver, including LocaleProvider and ResourceManager.
                    val localeSupportChecker = provideDependency(
                        LocaleSupportChecker::class,
                        "",
                        Container.Direction.Downwards,
                    ) ?: throw IllegalStateException(
                        ClassNameBuilder.buildMessage(
                            LocaleSupportChecker::class.java,
                            StringBuilder("No provider found for `"),
                            "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.",
                        )
                    )
                    // The looked-up checker is cast to the constructor parameter type before the
                    // resolver is built.
                    DefaultSupportedLocaleResolver(localeSupportChecker as LocaleSupportChecker)
                },
            ),
        )

        putProvider(
            CardPreferredLanguageResolver::class,
            "",
            SingletonProvider(
                Provider<CardPreferredLanguageResolver> {
                    // Depends only on SupportedLocaleResolver and not on LocaleProvider, so no
                    // cycle arises when LocaleProvider requests this resolver.
                    val supportedLocaleResolver = provideDependency(
                        SupportedLocaleResolver::class,
                        "",
                        Container.Direction.Downwards,
                    ) ?: throw IllegalStateException(
                        ClassNameBuilder.buildMessage(
                            SupportedLocaleResolver::class.java,
                            StringBuilder("No provider found for `"),
                            "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.",
                        )
                    )
                    // Same cast pattern as above; the resolver receives only the supported-locale
                    // resolver.
                    DefaultCardPreferredLanguageResolver(supportedLocaleResolver as SupportedLocaleResolver)
                },
            ),
        )

        putProvider(
            ResourceManager::class,
            "",
            SingletonProvider(
                Provider<ResourceManager> {
                    // Worked trace of the first ResourceManager request: fetch the context, then
                    // LocaleProvider. LocaleProvider pulls SupportedLocaleResolver, and through it
                    // LocaleSupportChecker, then CardPreferredLanguageResolver. Only after that is
                    // ResourceManagerImpl built.
                    val context = ProviderScope(this@LocalDataContainer).provideApplicationContext()
                    val localeProvider = provideDependency(
                        LocaleProvider::class,
                        "",
                        Container.Direction.Downwards,
                    ) ?: throw IllegalStateException(
                        ClassNameBuilder.buildMessage(
                            LocaleProvider::class.java,
                            StringBuilder("No provider found for `"),
                            "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.",
                        )
                    )
                    // Named arguments keep the context and locale provider from being swapped in
                    // the constructor call.
                    ResourceManagerImpl(
                        context = context,
                        localeProvider = localeProvider as LocaleProvider,
                    )
                },
            ),
        )

        // Needs only the application context; SystemSizeManager below builds on it.
        putProvider(SystemPropertiesManager::class, "", SingletonProvider(Provider<SystemPropertiesManager> {
            SystemPropertiesManagerImpl(ProviderScope(this@LocalDataContainer).provideApplicationContext())
        }))

        putProvider(SystemSizeManager::class, "", SingletonProvider(Provider<SystemSizeManager> {
            // Same pattern as LocaleProvider: one ProviderScope supplies the context and the
            // application scope, then two lookups feed the constructor.
            val providerScope = ProviderScope(this@LocalDataContainer)
            val context = providerScope.provideApplicationContext()
            val scope = providerScope.provideApplicationScope()
            // Fetched first, so a missing SystemPropertiesManager fails before the Logger lookup
            // runs.
            val systemPropertiesManager = provideDependency(
                SystemPropertiesManager::class,
                "",
                Container.Direction.Downwards,
            ) ?: throw IllegalStateException(
                ClassNameBuilder.buildMessage(
                    SystemPropertiesManager::class.java,
                    StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.",
                )
            )
            // Logger is not registered in this init block, so this lookup succeeds only if the
            // Downwards search reaches a container that provides it; otherwise it throws
            // IllegalStateException.
            val logger = provideDependency(
                Logger::class,
                "",
                Container.Direction.Downwards,
            ) ?: throw IllegalStateException(
                ClassNameBuilder.buildMessage(
                    Logger::class.java,
                    StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.",
                )
            )
            // Unlike SystemPropertiesManagerImpl, this implementation also receives the
            // application scope and the Logger.
            SystemSizeManagerImpl(
                applicationContext = context,
                applicationScope = scope,
                systemPropertiesManager = systemPropertiesManager as SystemPropertiesManager,
                logger = logger as Logger,
            )
        }))
    }
}

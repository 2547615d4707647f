/*
 * Registers providers for the threat monitor and the sensitive-data monitor in a container built
 * over the platform, core and local-data containers. Each provider builds its object inside a
 * Provider lambda whose arguments come from required(), which searches this container and its
 * children and throws IllegalStateException when no provider exists for a type. Both providers are
 * stored under an empty name, so lookups must use that same empty name. The sensitive-data
 * monitor's provider is also registered as a startup agent.
 */
package com.adyen.ipp.maa.api.di

import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.ProviderScope
import com.adyen.ipp.core.api.di.SingletonProvider
import com.adyen.ipp.core.api.di.provideApplicationScope
import com.adyen.ipp.core.api.di.provideDependency
import com.adyen.ipp.core.api.startup.registerAsStartupAgent
import com.adyen.ipp.core.di.container.CoreContainer
import com.adyen.ipp.core.di.container.LocalDataContainer
import com.adyen.ipp.attestation.ClassNameBuilder
import com.adyen.ipp.attestation.PlatformContainer
import com.adyen.ipp.attestation.SensitiveDataMonitor
import com.adyen.ipp.attestation.ThreatMonitorImpl
import com.adyen.ipp.maa.api.ThreatMonitor

public object MonitoringAndAttestationContainer :
    Container(setOf(PlatformContainer.instance, CoreContainer, LocalDataContainer)) {

    init {
        // After the application scope, each argument is resolved by its type through required(),
        // so the argument order must follow the constructor order listed in the comment below.
        val threatMonitorProvider = SingletonProvider<ThreatMonitor>(Provider {
            // ThreatMonitorImpl is Java: scope, host app info, logger, attestation model
            // transform, attestation environment, resource manager.
            ThreatMonitorImpl(
                ProviderScope(this).provideApplicationScope(),
                required(),
                required(),
                required(),
                required(),
                required(),
            )
        })
        // Keyed by the ThreatMonitor interface rather than ThreatMonitorImpl, so callers must
        // request ThreatMonitor::class.
        putProvider(ThreatMonitor::class, "", threatMonitorProvider)

        val provider = SingletonProvider(Provider {
            SensitiveDataMonitor(
                coroutineDispatcherProvider = required(),
                sensitiveDataHolderRegistry = required(),
                sensitiveModelTransform = required(),
                logger = required(),
            )
        })
        putProvider(SensitiveDataMonitor::class, "", provider)

        // The provider object stored above is the one registered here, so startup and container
        // lookups use the same provider.
        provider.registerAsStartupAgent()
    }
}

/**
 * Resolves the dependency of type [T] from this container or its child containers,
 * throwing an [IllegalStateException] if none is provided.
 */
private inline fun <reified T : Any> Container.required(): T =
    provideDependency(T::class, "", Container.Direction.Downwards)
        ?: throw IllegalStateException(
            ClassNameBuilder.appendSimpleName(
                T::class.java,
                StringBuilder("No provider found for `"),
                "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."
            )
        )

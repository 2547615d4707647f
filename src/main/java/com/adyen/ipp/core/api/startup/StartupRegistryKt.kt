/*
 * Lets any DI provider of a StartupAgent register itself. It looks up the internal StartupRegistry
 * from CoreContainer and adds this provider to it, wrapped in StartupAgentProviderRef.
 */
@file:JvmName("StartupRegistryKt")

package com.adyen.ipp.core.api.startup

import com.adyen.ipp.core.StartupAgentProviderRef
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.propertyDelegateProvider
import com.adyen.ipp.core.di.container.CoreContainer

public fun <T : StartupAgent> Provider<T>.registerAsStartupAgent() {
    // This is a delegated local, so the container lookup runs when registry is first read below.
    val registry: StartupRegistry by CoreContainer.propertyDelegateProvider(
        StartupRegistry::class,
        "",
        Container.Direction.Downwards
    )
    registry.registerAgentProvider(StartupAgentProviderRef(this))
}

/*
 * Supplies a ConfigurationKeyLoader built from two dependencies resolved through the
 * ApplicationContainer held in scope, and creates a new loader on each provide() call. The
 * ConfigurationHandler is required: it is searched Downwards, and if it is absent the call ends
 * with an IllegalStateException before the second lookup runs. The CombinedKeyLoadingUseCase is
 * searched Upwards and is not null-checked.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler;
import com.adyen.ipp.api.internal.keymanagement.CombinedKeyLoadingUseCase;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class ConfigurationKeyLoaderProvider<T> implements Provider {
    public final ApplicationContainer scope;

    @Override
    public final Object provide() {
        Container container = this.scope;
        // The empty name must match the one used when ConfigurationHandler was registered.
        Object dependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(ConfigurationHandler.class), "", Container.Direction.Downwards.INSTANCE);
        if (dependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(ConfigurationHandler.class, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        } else {
            ConfigurationHandler configurationHandler = (ConfigurationHandler) dependency;
            // The key loading use case is optional and looked up in the parent containers.
            dependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(CombinedKeyLoadingUseCase.class), "", Container.Direction.Upwards.INSTANCE);
            // Casting a null result yields null, so the loader is then built with a null use case
            // instead of the call failing here.
            CombinedKeyLoadingUseCase keyLoadingUseCase = (CombinedKeyLoadingUseCase) dependency;
            return new ConfigurationKeyLoader(configurationHandler, keyLoadingUseCase);
        }
    }

    public ConfigurationKeyLoaderProvider(ApplicationContainer scope) {
        super();
        this.scope = scope;
    }
}

/*
 * Dependency provider that resolves a LocalDataSource and then a Logger from a CommonContainer,
 * and returns a new KioskPinAlignmentStoreProvider built from the two. Both lookups use the empty
 * name and the downwards direction. The first missing dependency raises IllegalStateException with
 * a message naming its type. Because the data source is resolved first, the error names
 * LocalDataSource when both are absent, and the logger is never looked up in that case.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource;

import kotlin.jvm.internal.Reflection;

public final class LocalDataSourceProvider<T> implements Provider {
    public final CommonContainer scope;

    public LocalDataSourceProvider(CommonContainer scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        // The same container and direction are reused for both lookups, so both dependencies must
        // be reachable from this scope downwards.
        Container container = scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        Object sourceDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(LocalDataSource.class), "", downwards);
        if (sourceDependency == null) {
            String message = ErrorMessageBuilder.buildMessage(LocalDataSource.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        LocalDataSource source = (LocalDataSource) sourceDependency;
        // Only reached once the data source has been found.
        Object loggerDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(Logger.class), "", downwards);
        if (loggerDependency == null) {
            String message = ErrorMessageBuilder.buildMessage(Logger.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Logger logger = (Logger) loggerDependency;
        // A fresh object on every call; the constructor takes the data source first and the logger
        // second.
        return new KioskPinAlignmentStoreProvider(source, logger);
    }
}

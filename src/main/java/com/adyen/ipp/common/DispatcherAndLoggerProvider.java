/*
 * Creates a TransactionStoragesFactoryImpl from the Android application context, a
 * CoroutineDispatcherProvider and a Logger taken from the given container. provide() fetches the
 * context first and then resolves the dispatcher provider and the logger downward from the
 * container. It throws IllegalStateException as soon as either one is missing, and each call
 * builds a new factory.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import android.content.Context;

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.api.di.ProviderScopeKt;
import com.adyen.ipp.core.logging.api.Logger;

import kotlin.jvm.internal.Reflection;

public final class DispatcherAndLoggerProvider<T> implements Provider {
    /**
     * Container used for every lookup; fixed at construction.
     */
    public final Container scope;

    public DispatcherAndLoggerProvider(Container scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = scope;
        // Fetched before the required lookups, so it is obtained even when one of them later
        // fails.
        Context applicationContext = ProviderScopeKt.provideApplicationContext(container);
        Container.Direction.Downwards direction = Container.Direction.Downwards.INSTANCE;
        Object dispatcherDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider.class), "", direction);
        // A missing dispatcher provider aborts before the logger is looked up; the message names
        // CoroutineDispatcherProvider.
        if (dispatcherDependency == null) {
            String message = ClassNameBuilder.buildMessage(CoroutineDispatcherProvider.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        CoroutineDispatcherProvider coroutineDispatcherProvider = (CoroutineDispatcherProvider) dispatcherDependency;
        Object loggerDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Logger.class), "",
                direction);
        // The same null check for the logger, the last required dependency.
        if (loggerDependency == null) {
            String message = ClassNameBuilder.buildMessage(Logger.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Logger logger = (Logger) loggerDependency;
        // Context, dispatchers and logger are passed to the factory in that order.
        return new TransactionStoragesFactoryImpl(applicationContext, coroutineDispatcherProvider, logger);
    }
}

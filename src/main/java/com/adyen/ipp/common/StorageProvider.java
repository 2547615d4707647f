/*
 * Resolves four dependencies from scopeHolder in order: a CoroutineDispatcherProvider,
 * LocaleSettings, a StateHandlerContract and a Logger. Each lookup uses the Kotlin class, the
 * empty name and the downward direction. The first absent dependency stops the sequence, so the
 * ones after it are never requested. The four results go to the WarmUpManagerImpl constructor in
 * the same order.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;

import kotlin.jvm.internal.Reflection;

/**
 * Each provide() call builds a new WarmUpManagerImpl from four container dependencies. A missing
 * dependency throws IllegalStateException naming its type.
 */
public final class StorageProvider<T> implements Provider {
    /**
     * Container used for every lookup; the AppContainer2 is assigned straight to a Container
     * variable in provide().
     */
    public final AppContainer2 scopeHolder;

    public StorageProvider(AppContainer2 scopeHolder) {
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final Object provide() {
        Container container = scopeHolder;
        // A null result means no provider was found; per the error text, the search covers this
        // container and its children.
        Object dispatcherProvider = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider.class), "", Container.Direction.Downwards.INSTANCE);
        // ErrorMessageBuilder.buildMessage gets the class, a StringBuilder holding the opening
        // words, and a closing hint about provideNullable().
        if (dispatcherProvider == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(CoroutineDispatcherProvider.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        CoroutineDispatcherProvider coroutineDispatcherProvider = (CoroutineDispatcherProvider) dispatcherProvider;
        Object localeSettingsDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(LocaleSettings.class), "", Container.Direction.Downwards.INSTANCE);
        if (localeSettingsDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(LocaleSettings.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        LocaleSettings localeSettings = (LocaleSettings) localeSettingsDependency;
        // StateHandlerContract is only null-checked here and cast when it is passed on.
        Object placeholderInterface = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(StateHandlerContract.class), "", Container.Direction.Downwards.INSTANCE);
        if (placeholderInterface == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(StateHandlerContract.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        Object logger = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Logger.class), "", Container.Direction.Downwards.INSTANCE);
        // The check is inverted here: the success path returns inside the if, and a null logger
        // falls through to the throw below.
        if (logger != null) {
            // The object looked up as StateHandlerContract is cast to TransactionStateHolder.
            // Whatever the container supplies must therefore also be a TransactionStateHolder, or
            // a ClassCastException follows.
            return new WarmUpManagerImpl(coroutineDispatcherProvider, localeSettings, (TransactionStateHolder) placeholderInterface, (Logger) logger);
        }
        throw new IllegalStateException(ErrorMessageBuilder.buildMessage(Logger.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
    }
}

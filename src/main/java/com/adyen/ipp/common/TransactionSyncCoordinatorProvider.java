/*
 * Resolves, in a fixed order, the six dependencies that PaymentTransactionSyncManager takes and
 * passes them on by position. Every lookup goes Downwards with the empty name and is required. The
 * first null result throws an IllegalStateException naming that class, and the later lookups never
 * run. For example, if no Json is registered, the dispatcher, record storage, sync storage and
 * settings lookups have already run, and any objects their providers created are dropped along
 * with the exception.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

/**
 * Builds a new PaymentTransactionSyncManager on every provide() call from six dependencies; nothing is
 * cached here, so any reuse depends on how this provider is registered.
 */
public final class TransactionSyncCoordinatorProvider<T> implements Provider {
    public final AppContainer2 scope;

    @Override
    public final Object provide() {
        Container scope = this.scope;
        // One Downwards instance is shared by all six lookups; unlike the Upwards lookups
        // elsewhere in this package, none of these searches Upwards.
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        Object dependency = ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider.class), "", downwards);
        // Each null check comes before its cast, so a missing dependency surfaces as an
        // IllegalStateException and is never handed to the manager as null.
        if (dependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(CoroutineDispatcherProvider.class, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // No instanceof check guards the cast, so an object returned under this key but of another
        // type would throw ClassCastException.
        CoroutineDispatcherProvider dispatcherProvider = (CoroutineDispatcherProvider) dependency;
        dependency = ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(TransactionRecordStorage.class), "", downwards);
        if (dependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(TransactionRecordStorage.class, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // TransactionRecordStorage and TransactionSyncStorageAlias are separate keys, so both must
        // resolve before the manager can be built.
        TransactionRecordStorage storage = (TransactionRecordStorage) dependency;
        // The transaction sync storage comes from the container and is passed into the manager, not created
        // here.
        dependency = ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(TransactionSyncStorageAlias.class), "", downwards);
        if (dependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(TransactionSyncStorageAlias.class, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        TransactionSyncStorageAlias transactionSyncStorage = (TransactionSyncStorageAlias) dependency;
        // The settings are read on every provide() call, so a manager built later gets whatever
        // SyncSettings the container returns at that time.
        dependency = ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(SyncSettings.class), "", downwards);
        if (dependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(SyncSettings.class, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        SyncSettings syncConfig = (SyncSettings) dependency;
        // Json is taken from the container rather than built here, so the manager receives the
        // registered serialization configuration.
        dependency = ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(Json.class), "", downwards);
        if (dependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(Json.class, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        Json json = (Json) dependency;
        // Logger is resolved last, so its absence is detected only after the other five lookups
        // have succeeded.
        dependency = ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(Logger.class), "", downwards);
        if (dependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(Logger.class, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        Logger logger = (Logger) dependency;
        // The arguments follow the lookup order: dispatcher provider, record storage, sync
        // storage, settings, Json, logger.
        return new PaymentTransactionSyncManager(dispatcherProvider, storage, transactionSyncStorage, syncConfig, json, logger);
    }

    /**
     * scope is final and set only here, so every provide() call resolves from the same container.
     */
    public TransactionSyncCoordinatorProvider(AppContainer2 scope) {
        super();
        this.scope = scope;
    }

}

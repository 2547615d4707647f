/*
 * Dependency-injection provider that looks up a TransactionSyncStorageFactory, under an empty
 * name, in its container and the container's children, and throws IllegalStateException with the
 * type name and lookup hints if none is found. It then creates sync storage for
 * ipp-transactions-online.db and returns it wrapped in a TransactionSyncRecordStoreAdapter.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorage;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorageFactory;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class TransactionSyncStorageProvider<T> implements Provider {

    public final Container scope;

    public TransactionSyncStorageProvider(Container scope) {
        this.scope = scope;
    }

    @Override // com.adyen.ipp.core.api.di.Provider
    public final Object provide() {
        Container container = this.scope;
        // Downwards covers this container and its children only; a factory provided only in a
        // parent container leads to the exception below.
        Container.Direction.Downwards direction = Container.Direction.Downwards.INSTANCE;
        Object factoryDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(TransactionSyncStorageFactory.class), "", direction);
        if (factoryDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(TransactionSyncStorageFactory.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // Uses the same file name as TransactionStorageProvider, so transaction records and sync
        // records are given the same database file name.
        TransactionSyncStorage storage = ((TransactionSyncStorageFactory) factoryDependency).createTransactionSyncStorage("ipp-transactions-online.db");
        return new TransactionSyncRecordStoreAdapter(storage);
    }
}

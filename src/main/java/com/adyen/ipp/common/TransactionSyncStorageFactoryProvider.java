/*
 * Supplies a TransactionSyncStorageFactory by returning the TransactionStoragesFactory binding
 * found downward from the held container, without building a new object. A missing binding raises
 * IllegalStateException naming TransactionStoragesFactory.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStoragesFactory;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorageFactory;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class TransactionSyncStorageFactoryProvider<T> implements Provider {
    /**
     * Container searched on every provide() call.
     */
    public final Container scope;

    public TransactionSyncStorageFactoryProvider(Container scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = scope;
        Container.Direction.Downwards direction = Container.Direction.Downwards.INSTANCE;
        Object dependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(TransactionStoragesFactory.class), "", direction);
        // Null means no TransactionStoragesFactory provider exists in this container or its
        // children.
        if (dependency == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(TransactionStoragesFactory.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // The resolved object itself is returned, cast to TransactionSyncStorageFactory; a binding
        // that does not implement that interface fails here with ClassCastException.
        return (TransactionSyncStorageFactory) dependency;
    }
}

/*
 * Provides the factory bound in the container this provider was built with, looking it up again on
 * each provide call.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageFactory;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStoragesFactory;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TransactionStorageFactoryProvider<T> implements Provider {
    public final Container scope;

    public TransactionStorageFactoryProvider(Container scopeHolder) {
        super();
        this.scope = scopeHolder;
    }

    @Override
    public final Object provide() {
        Container defaultContainer = this.scope;
        // The lookup key is TransactionStoragesFactory (plural), while the value returned is typed
        // as TransactionStorageFactory; the cast on return bridges the two.
        KClass clazz = Reflection.getOrCreateKotlinClass(TransactionStoragesFactory.class);
        Object dependency = ContainerKt.provideDependency(defaultContainer, clazz, "", Container.Direction.Downwards.INSTANCE);
        // A null lookup result throws IllegalStateException naming TransactionStoragesFactory, so
        // provide never returns null.
        if (dependency == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(TransactionStoragesFactory.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // Throws ClassCastException if the bound object does not implement
        // TransactionStorageFactory.
        return (TransactionStorageFactory)dependency;
    }
}

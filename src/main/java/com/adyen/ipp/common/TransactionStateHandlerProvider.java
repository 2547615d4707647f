/*
 * Bridges the DI container to a TransactionStateHolder. The holder's only input is a handler found
 * in the same container this provider was built with, and a failed lookup aborts provide instead
 * of producing a holder.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.payment.TransactionStateHandler;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Resolves a TransactionStateHandler from the scope's container on every provide() call. It hands
 * out a new TransactionStateHolder around the handler, never the handler itself.
 */
public final class TransactionStateHandlerProvider<T> implements Provider {
    public final Container scope;

    public TransactionStateHandlerProvider(Container scopeHolder) {
        super();
        this.scope = scopeHolder;
    }

    @Override
    public final Object provide() {
        Container defaultContainer = this.scope;
        KClass clazz = Reflection.getOrCreateKotlinClass(TransactionStateHandler.class);
        // Looks up the handler by Kotlin class in the Downwards direction. The result comes back
        // as an Object, hence the cast below.
        Object dependency = ContainerKt.provideDependency(defaultContainer, clazz, "", Container.Direction.Downwards.INSTANCE);
        // A null result throws IllegalStateException whose message, built by ClassNameBuilder,
        // names TransactionStateHandler. No holder is built around null.
        if (dependency == null) {
            String message = ClassNameBuilder.buildMessage(TransactionStateHandler.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        // A binding of the wrong type throws ClassCastException here, before the holder is
        // created.
        TransactionStateHandler handler = (TransactionStateHandler) dependency;
        return new TransactionStateHolder(handler);
    }
}

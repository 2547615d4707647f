/*
 * Each provide() call looks up the TransactionStatusStore in the DI container and wraps it in a
 * fresh ClearTransactionStatusUseCaseImpl, so callers never share a use case instance.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;

import kotlin.jvm.internal.Reflection;

/**
 * Builds a new ClearTransactionStatusUseCaseImpl on every provide call from the
 * TransactionStatusStore found downwards from the scope.
 */
public final class ClearTransactionStatusUseCaseProvider<T> implements Provider {
    public final AppContainer2 scope;

    public ClearTransactionStatusUseCaseProvider(AppContainer2 scope) {
        super();
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        // The search goes downwards from this scope into its child containers, so a store provided
        // only by a parent container is not found.
        Object store = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(TransactionStatusStore.class), "", Container.Direction.Downwards.INSTANCE);
        // A missing store fails at once with IllegalStateException rather than building a use case
        // around null.
        if (store == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(TransactionStatusStore.class, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        return new ClearTransactionStatusUseCaseImpl((TransactionStatusStore) store);
    }
}

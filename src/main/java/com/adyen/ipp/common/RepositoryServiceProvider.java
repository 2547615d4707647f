/*
 * Creates a ConnectionManagerImpl on each provide call from the CheckoutPosRepository found by an
 * unnamed, downwards lookup in the scope. It throws IllegalStateException when no repository is
 * bound there.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.payment.CheckoutPosRepository;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class RepositoryServiceProvider<T> implements Provider<T> {

    public final AppContainer2 scope;

    public RepositoryServiceProvider(AppContainer2 appContainer2) {
        this.scope = appContainer2;
    }

    @Override // com.adyen.ipp.core.api.di.Provider
    public T provide() {
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // Only the downwards direction is searched, so a repository bound only in a parent
        // container ends in the exception below, as the message explains.
        Object dependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(CheckoutPosRepository.class), "", downwards);
        if (dependency == null) {
            String message = ClassNameBuilder.buildMessage(CheckoutPosRepository.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        // A new manager is built per call around the repository the container returned, and the
        // result is cast to T without a check.
        return (T) new ConnectionManagerImpl((CheckoutPosRepository) dependency);
    }
}

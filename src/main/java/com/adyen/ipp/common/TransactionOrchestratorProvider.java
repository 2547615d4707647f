/*
 * Dependency provider that resolves a TransactionOrchestrator from its AppContainer2 scope with a
 * Downwards lookup and wraps it in a new TransactionCallbackUseCaseImpl.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.payment.TransactionOrchestrator;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class TransactionOrchestratorProvider<T> implements Provider {

    public final AppContainer2 container;

    public TransactionOrchestratorProvider(AppContainer2 container) {
        this.container = container;
    }

    @Override
    public final Object provide() {
        Container scope = container;
        // Every callback use case this provider builds takes its orchestrator from this lookup, so
        // replacing the registration changes all of them.
        TransactionOrchestrator transactionOrchestrator = (TransactionOrchestrator) ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(TransactionOrchestrator.class), "", Container.Direction.Downwards.INSTANCE);
        // A null lookup throws IllegalStateException naming TransactionOrchestrator, so the use
        // case is never built without one.
        if (transactionOrchestrator == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(TransactionOrchestrator.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        return new TransactionCallbackUseCaseImpl(transactionOrchestrator);
    }
}

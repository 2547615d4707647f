/*
 * Dependency provider that resolves a TransactionOrchestrator from an AppContainer2 and wraps it
 * in a new TransactionStartUseCaseImpl on every provide() call. The lookup and failure path match
 * OrchestratorProvider exactly: empty name, downward search, and IllegalStateException naming
 * TransactionOrchestrator when nothing is found. Only the returned use case type differs.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionOrchestrator;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class OrchestratorProviderAlt<T> implements Provider {
    public final AppContainer2 scope;

    public OrchestratorProviderAlt(AppContainer2 scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // Keyed by the orchestrator's KClass plus the empty name; a binding registered under any
        // other name is not matched.
        Object dependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(TransactionOrchestrator.class), "", downwards);
        if (dependency == null) {
            String message = ErrorMessageBuilder.buildMessage(TransactionOrchestrator.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        // The cast succeeds only if the object registered for that key really is a
        // TransactionOrchestrator.
        TransactionOrchestrator orchestrator = (TransactionOrchestrator) dependency;
        // Nothing is cached, so each call creates a separate use case sharing the same resolved
        // orchestrator.
        return new TransactionStartUseCaseImpl(orchestrator);
    }
}

/*
 * Supplies the TransactionOrchestrator found in the AppContainer2 scope as a
 * TransactionStateHandler, so one object serves both roles. Each provide() call repeats the
 * Downwards lookup with the empty name. Whether the same orchestrator comes back each time depends
 * on how its own provider is registered.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionOrchestrator;
import com.adyen.ipp.api.internal.payment.TransactionStateHandler;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class TransactionOrchestratorProvider2<T> implements Provider {
    public final AppContainer2 scope;

    @Override
    public final Object provide() {
        Container scope = this.scope;
        Object orchestrator = ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(TransactionOrchestrator.class), "", Container.Direction.Downwards.INSTANCE);
        // A null result means nothing answered for that class and name, and the call ends with an
        // IllegalStateException.
        if (orchestrator == null)
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(TransactionOrchestrator.class, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));

        // The cast throws ClassCastException if the object found does not implement
        // TransactionStateHandler.
        return (TransactionStateHandler) orchestrator;
    }

    public TransactionOrchestratorProvider2(AppContainer2 scope) {
        super();
        this.scope = scope;
    }
}

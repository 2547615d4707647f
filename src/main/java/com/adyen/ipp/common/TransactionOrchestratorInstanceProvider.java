/*
 * Each `provide` call resolves the four constructor arguments from the `AppContainer2` scope and
 * returns a new `TransactionOrchestratorImpl`. The online manager, mode handler and logger go
 * through `require`, which turns a null lookup into an `IllegalStateException`. The offline
 * manager skips it, so its absence reaches the orchestrator as null. Every lookup uses an empty
 * name.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.OfflineTransactionManager;
import com.adyen.ipp.api.internal.payment.OnlineTransactionManager;
import com.adyen.ipp.api.internal.payment.TransactionModeHandler;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.logging.api.Logger;

import kotlin.jvm.internal.Reflection;

/**
 * Builds the TransactionOrchestratorImpl that AppContainer2 registers (as a singleton) for
 * TransactionOrchestrator: the online manager, mode handler and logger are required and looked up
 * downwards; the offline manager is looked up upwards and may be missing.
 */
public final class TransactionOrchestratorInstanceProvider<T> implements Provider {
    public final AppContainer2 scope;

    public TransactionOrchestratorInstanceProvider(AppContainer2 scope) {
        super();
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        OnlineTransactionManager onlineManager = (OnlineTransactionManager) require(container, OnlineTransactionManager.class, downwards);
        // Not passed through `require`, so a null result does not fail here. It makes the
        // orchestrator refuse offline starts with `TransactionIgnoreError` instead.
        OfflineTransactionManager offlineManager = (OfflineTransactionManager) ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(OfflineTransactionManager.class), "", Container.Direction.Upwards.INSTANCE);
        TransactionModeHandler modeHandler = (TransactionModeHandler) require(container, TransactionModeHandler.class, downwards);
        Logger logger = (Logger) require(container, Logger.class, downwards);
        return new TransactionOrchestratorImpl(onlineManager, offlineManager, modeHandler, logger);
    }

    /**
     * Converts the Java class to its Kotlin class for the container lookup and returns the found
     * dependency as an `Object` for the caller to cast.
     */
    private static Object require(Container container, Class<?> type, Container.Direction direction) {
        Object dependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(type), "", direction);
        if (dependency == null) {
            // `ErrorMessageBuilder` places the type between the opening text and the hint. The
            // quoted name in the message is empty, matching the empty name of the lookup.
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(type, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        return dependency;
    }
}

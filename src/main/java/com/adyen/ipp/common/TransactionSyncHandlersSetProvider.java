/*
 * Builds a DefaultTransactionSyncCoordinator from a set of sync handlers and a Logger, both
 * resolved through the AppContainer2 scope. The online handler is required. The offline handler is
 * looked up Upwards without a null check and is kept only when
 * BuildConfig.FEATURE_STORE_AND_FORWARD is true. For example, with the flag off the set is
 * {online}; with the flag on and no offline handler found it is still {online}; with the flag on
 * and both handlers found it holds two.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.OfflineTransactionSyncHandler;
import com.adyen.ipp.api.internal.payment.sync.OnlineTransactionSyncHandler;
import com.adyen.ipp.api.internal.payment.sync.TransactionSyncHandler;
import com.adyen.ipp.core.BuildConfig;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;

public final class TransactionSyncHandlersSetProvider<T> implements Provider {
    public final AppContainer2 scope;

    public TransactionSyncHandlersSetProvider(AppContainer2 scope) {
        super();
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        // Slot 0 holds the online handler and slot 1 the offline handler or null; setOfNotNull
        // later drops a null slot.
        TransactionSyncHandler[] handlers = new TransactionSyncHandler[2];
        Object onlineHandler = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(OnlineTransactionSyncHandler.class), "", Container.Direction.Downwards.INSTANCE);
        if (onlineHandler == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(OnlineTransactionSyncHandler.class, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        ((Object[]) handlers)[0] = onlineHandler;
        // This lookup runs whether or not the flag is set, so the offline handler's provider is
        // invoked even when its result is discarded.
        OfflineTransactionSyncHandler offlineHandler = (OfflineTransactionSyncHandler) ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(OfflineTransactionSyncHandler.class), "", Container.Direction.Upwards.INSTANCE);
        // The offline handler only takes part when store-and-forward is enabled.
        if (BuildConfig.FEATURE_STORE_AND_FORWARD) {
            handlers[1] = offlineHandler;
        } else {
            handlers[1] = null;
        }
        // setOfNotNull keeps the given order, online first; if both slots held equal objects, the
        // set would keep one of them.
        Set handlerSet = SetsKt.setOfNotNull(handlers);
        Object loggerDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Logger.class), "", Container.Direction.Downwards.INSTANCE);
        if (loggerDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(Logger.class, new StringBuilder("No provider found for `"), "` and name `" + "`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // Logger is resolved after both handler lookups, so a missing logger throws only once
        // those lookups have run.
        Logger logger = (Logger) loggerDependency;
        return new DefaultTransactionSyncCoordinator(handlerSet, logger);
    }
}

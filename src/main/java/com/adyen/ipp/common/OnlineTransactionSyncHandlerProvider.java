/*
 * Supplies the online transaction sync handler from the DI container. Each provide call looks up
 * the unnamed OnlineSyncHandler binding in the scope with Direction.Downwards and returns that
 * instance as T rather than building a new one.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.payment.sync.OnlineTransactionSyncHandler;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class OnlineTransactionSyncHandlerProvider<T> implements Provider<T> {

    public final AppContainer2 scope;

    public OnlineTransactionSyncHandlerProvider(AppContainer2 scope) {
        this.scope = scope;
    }

    @Override
    public T provide() {
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // An empty string selects the unnamed binding, which shows in the error text as name ``.
        Object dependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(OnlineSyncHandler.class), "", downwards);
        // A missing binding is fatal; as the message notes, a handler bound only in a parent
        // container is not found by this lookup.
        if (dependency == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(OnlineSyncHandler.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // The value is cast to OnlineTransactionSyncHandler and then, without a check, to T, so a
        // caller expecting a different T only fails where it uses the value.
        return (T) (OnlineTransactionSyncHandler) dependency;
    }
}

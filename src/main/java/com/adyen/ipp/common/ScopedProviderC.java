/*
 * Builds a MutexHolder from a DiagnosticsListener and a Logger resolved from the DI container,
 * searching downwards. The listener is resolved first, and the first lookup that yields null
 * raises an IllegalStateException naming its type. Each successful call returns a new MutexHolder.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;

import kotlin.jvm.internal.Reflection;

public final class ScopedProviderC<T> implements Provider {

    // Appended after the name of a type that has no provider.
    private static final String MISSING_PROVIDER_HINT = "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.";

    public final Container scope;

    public ScopedProviderC(Container scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        // Downwards limits every lookup to this container and its children, so a dependency
        // provided only in a parent is reported as missing.
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        Object listenerDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(DiagnosticsListener.class), "", downwards);
        if (listenerDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(DiagnosticsListener.class,
                    new StringBuilder("No provider found for `"), MISSING_PROVIDER_HINT));
        }
        // The cast cannot fail for a provider bound under DiagnosticsListener's class.
        DiagnosticsListener listener = (DiagnosticsListener) listenerDependency;
        Object loggerDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(Logger.class), "", downwards);
        // The Logger is checked only after the listener lookup succeeds. For example, when both
        // are absent, the error names DiagnosticsListener.
        if (loggerDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(Logger.class,
                    new StringBuilder("No provider found for `"), MISSING_PROVIDER_HINT));
        }
        Logger logger = (Logger) loggerDependency;
        return new MutexHolder(listener, logger);
    }

}

/*
 * Supplies a NexoErrorResponder to the DI container: each provide call resolves a Logger and then
 * a MessageEncoder from the stored Container, using Direction.Downwards. The lookups run in that
 * order, so a missing Logger throws before the encoder is looked up. A missing dependency always
 * ends in an IllegalStateException rather than a null, and every successful call builds a new
 * responder.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;

import kotlin.jvm.internal.Reflection;

/**
 * Builds a NexoErrorResponder from a Logger and a MessageEncoder, both resolved from the
 * Container's container.
 */
public final class LoggingProvider<T> implements Provider {
    /**
     * This is the container that both lookups in provide start from; it is fixed by the
     * constructor.
     */
    public final Container scope;

    public LoggingProvider(Container scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        Object loggerDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Logger.class), "",
                downwards);
        // A null result means no provider matched the Logger type; the exception text names the
        // class and points to provideNullable() for dependencies held in parent containers.
        if (loggerDependency == null) {
            String message = ClassNameBuilder.buildMessage(Logger.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Logger logger = (Logger) loggerDependency;
        // The MessageEncoder lookup uses the same container and direction as the Logger lookup.
        Object encoderDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(MessageEncoder.class), "", downwards);
        if (encoderDependency == null) {
            String message = ClassNameBuilder.buildMessage(MessageEncoder.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        MessageEncoder encoder = (MessageEncoder) encoderDependency;
        // Nothing is cached, so each call yields a fresh NexoErrorResponder.
        return new NexoErrorResponder(logger, encoder);
    }
}

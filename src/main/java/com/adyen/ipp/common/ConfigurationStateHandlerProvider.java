/*
 * Supplies a MessageEncoder to the DI container: each provide call looks up a
 * ConfigurationStateHandler and then a Json in the stored Container, using Direction.Downwards.
 * The handler lookup runs first, so a missing handler throws before Json is checked. A missing
 * dependency always ends in an IllegalStateException, never in a null result, and every successful
 * call builds a new encoder.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

/**
 * Builds a MessageEncoder from a ConfigurationStateHandler and a Json, both resolved from the
 * container of the Container scope.
 */
public final class ConfigurationStateHandlerProvider<T> implements Provider {
    /**
     * This is the container that every lookup in provide starts from; it is set once by the
     * constructor.
     */
    public final Container scope;

    public ConfigurationStateHandlerProvider(Container scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;

        Object handlerDependency = ContainerKt.provideDependency(
                container,
                Reflection.getOrCreateKotlinClass(ConfigurationStateHandler.class),
                "",
                downwards
        );
        // A null result means no provider matched; the message names the requested class and
        // suggests provideNullable() for dependencies that live in parent containers.
        if (handlerDependency == null) {
            String message = ClassNameBuilder.buildMessage(ConfigurationStateHandler.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        ConfigurationStateHandler handler = (ConfigurationStateHandler) handlerDependency;

        // The Json is resolved from the same container and direction as the handler, and it is
        // reached only after the handler is found.
        Object jsonDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Json.class), "", downwards);
        if (jsonDependency == null) {
            String message = ClassNameBuilder.buildMessage(Json.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Json json = (Json) jsonDependency;
        // Nothing is cached here, so each call returns a distinct MessageEncoder.
        return new MessageEncoder(handler, json);
    }
}

/*
 * Builds a TransactionModeHandlerImpl for the dependency-injection container from an application
 * coroutine scope and four handlers taken from the container it was given. provide() resolves the
 * dependencies in a fixed order: connectivity, configuration, attestation, then logger. Each is
 * searched downward from the held container under an empty name, and the first one that resolves
 * to null throws IllegalStateException, so the later lookups never run. Nothing is cached here, so
 * every call repeats the lookups and returns a new handler.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.api.di.ProviderScopeKt;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.maa.api.AttestationStateHandler;
import com.adyen.ipp.networking.api.ConnectivityStateHandler;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationStateProvider<T> implements Provider {
    /**
     * Container every lookup is made against; set once in the constructor and read on each
     * provide() call.
     */
    public final Container scope;

    public ApplicationStateProvider(Container scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = scope;
        // Requested before any of the required lookups, so it is obtained even when a later
        // dependency is missing and the call throws.
        CoroutineScope applicationScope = ProviderScopeKt.provideApplicationScope(container);
        // Downwards covers this container and its children; the error text below suggests
        // provideNullable() when a dependency lives in a parent container.
        Container.Direction.Downwards direction = Container.Direction.Downwards.INSTANCE;
        // Keyed by the Kotlin class of the interface; the error message reports this same type
        // together with an empty name.
        Object connectivityDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(ConnectivityStateHandler.class), "", direction);
        // Failing here with a message naming the type stops a half-built handler from ever being
        // constructed.
        if (connectivityDependency == null) {
            String message = ClassNameBuilder.buildMessage(ConnectivityStateHandler.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        // The cast relies on the container returning an instance of the requested type; a binding
        // of another type raises ClassCastException here.
        ConnectivityStateHandler connectivityStateHandler = (ConnectivityStateHandler) connectivityDependency;
        Object configurationDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(ConfigurationStateHandler.class), "", direction);
        if (configurationDependency == null) {
            String message = ClassNameBuilder.buildMessage(ConfigurationStateHandler.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        ConfigurationStateHandler configurationStateHandler = (ConfigurationStateHandler) configurationDependency;
        Object attestationDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(AttestationStateHandler.class), "", direction);
        // Same check for attestation; reaching it means connectivity and configuration were
        // already found.
        if (attestationDependency == null) {
            String message = ClassNameBuilder.buildMessage(AttestationStateHandler.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        AttestationStateHandler attestationStateHandler = (AttestationStateHandler) attestationDependency;
        Object loggerDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Logger.class), "",
                direction);
        if (loggerDependency == null) {
            String message = ClassNameBuilder.buildMessage(Logger.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Logger logger = (Logger) loggerDependency;
        // The five values go to the constructor in the order it takes them: scope, connectivity,
        // configuration, attestation, logger.
        return new TransactionModeHandlerImpl(applicationScope, connectivityStateHandler, configurationStateHandler, attestationStateHandler, logger);
    }
}

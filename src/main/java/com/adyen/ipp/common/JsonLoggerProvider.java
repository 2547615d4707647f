/*
 * Assembles a StoredTransactionHandler from a TransactionRecordStorage, a kotlinx Json instance
 * and a Logger, all looked up downward from the held container. provide() resolves them in that
 * order and throws IllegalStateException naming the first type that has no provider. Once one
 * lookup fails, the later ones are skipped. No state is kept between calls, and every call returns
 * a new handler.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

public final class JsonLoggerProvider<T> implements Provider {
    /**
     * Container for all lookups, set once in the constructor.
     */
    public final Container scope;

    public JsonLoggerProvider(Container scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = scope;
        // Searches this container and its children; the error text suggests provideNullable() when
        // the binding lives in a parent container.
        Container.Direction.Downwards direction = Container.Direction.Downwards.INSTANCE;
        Object storageDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(TransactionRecordStorage.class), "", direction);
        // No handler can be built without storage, so a missing binding fails at once with a
        // message naming TransactionRecordStorage.
        if (storageDependency == null) {
            String message = ClassNameBuilder.buildMessage(TransactionRecordStorage.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        TransactionRecordStorage transactionRecordStorage = (TransactionRecordStorage) storageDependency;
        Object jsonDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Json.class), "",
                direction);
        // The Json instance is resolved from the container rather than created here, so its
        // configuration comes from whatever binding supplies it.
        if (jsonDependency == null) {
            String message = ClassNameBuilder.buildMessage(Json.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Json json = (Json) jsonDependency;
        Object loggerDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Logger.class), "",
                direction);
        if (loggerDependency == null) {
            String message = ClassNameBuilder.buildMessage(Logger.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Logger logger = (Logger) loggerDependency;
        // Storage, Json and logger are passed in the order the constructor takes them.
        return new StoredTransactionHandler(transactionRecordStorage, json, logger);
    }
}

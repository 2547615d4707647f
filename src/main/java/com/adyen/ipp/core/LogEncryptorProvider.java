/*
 * Resolves the LogEncryptor from a dependency-injection container each time it is invoked. The
 * lookup uses the type, an empty name and the upwards direction. If no dependency comes back, it
 * fails with an IllegalStateException that explains how to check the provided type.
 */
package com.adyen.ipp.core;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.logging.api.LogEncryptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class LogEncryptorProvider implements Function0<LogEncryptor> {
    public final Container container;

    public LogEncryptorProvider(Container container) {
        this.container = container;
    }

    @Override
    public final LogEncryptor invoke() {
        Container container = this.container;
        Container.Direction.Upwards upwards = Container.Direction.Upwards.INSTANCE;
        Object dependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(LogEncryptor.class), "", upwards);
        // A null lookup result means no provider matched. The message puts the simple class name
        // between backticks, for example "No provider found for `LogEncryptor` and name ``!".
        if (dependency == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(LogEncryptor.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        return (LogEncryptor) dependency;
    }
}

/*
 * Dependency provider that fetches an AndroidEncryptionCompat from its AppContainer2 scope with a
 * Downwards lookup and wraps it in a new TransactionEncryptionHandlerImpl. A missing
 * AndroidEncryptionCompat raises IllegalStateException naming that type, so the handler is never
 * built around null.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.networking.api.encryption.AndroidEncryptionCompat;

import kotlin.jvm.internal.Reflection;

public final class EncryptionCompatProvider<T> implements Provider {

    public final AppContainer2 container;

    public EncryptionCompatProvider(AppContainer2 container) {
        this.container = container;
    }

    @Override
    public final Object provide() {
        Container scope = container;
        AndroidEncryptionCompat androidEncryptionCompat = (AndroidEncryptionCompat) ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(AndroidEncryptionCompat.class), "", Container.Direction.Downwards.INSTANCE);
        // As the message says, a type registered only in a parent container can come back null
        // here and end provide with this exception.
        if (androidEncryptionCompat == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(AndroidEncryptionCompat.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // Each call to provide creates a new handler.
        return new TransactionEncryptionHandlerImpl(androidEncryptionCompat);
    }
}

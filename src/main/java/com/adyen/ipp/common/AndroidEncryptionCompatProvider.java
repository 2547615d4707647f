/*
 * DI provider that resolves the AndroidEncryptionCompat dependency from the container it was given
 * and wraps it in a new ThreadSafeLogEncryptor on each provide call. The lookup uses the empty
 * name, and a missing dependency becomes an IllegalStateException instead of a null result.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.networking.api.encryption.AndroidEncryptionCompat;

import kotlin.jvm.internal.Reflection;

public final class AndroidEncryptionCompatProvider<T> implements Provider {
    public final Container scopeHolder;

    public AndroidEncryptionCompatProvider(Container scopeHolder) {
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final Object provide() {
        Container container = this.scopeHolder;
        // The Downwards direction searches this container and its children, so a dependency bound
        // only in a parent container is not found here, as the error message warns.
        Object dependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(AndroidEncryptionCompat.class), "", Container.Direction.Downwards.INSTANCE);
        if (dependency == null) {
            String message = ErrorMessageBuilder.buildMessage(AndroidEncryptionCompat.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        AndroidEncryptionCompat androidEncryptionCompat = (AndroidEncryptionCompat) dependency;
        // A fresh wrapper is built on every call; the provider caches nothing between calls.
        return new ThreadSafeLogEncryptor(androidEncryptionCompat);
    }
}

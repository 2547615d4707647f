/*
 * Builds an EncryptedFileStorage from dependencies looked up in a DI container. provide first
 * reads the app's files directory through the application context. It then resolves
 * AndroidEncryptionCompat, SensitiveHolder, Json, CoroutineDispatcherProvider and Logger, in that
 * order, searching the container downwards. The first lookup that yields null aborts with an
 * IllegalStateException naming that type, so no storage is built unless all five are found.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.api.di.ProviderScopeKt;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.encryption.AndroidEncryptionCompat;

import java.io.File;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

public final class ScopedProviderB<T> implements Provider {

    // Appended after the name of a type that has no provider.
    private static final String MISSING_PROVIDER_HINT = "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.";

    public final Container scope;

    public ScopedProviderB(Container scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        // The storage is rooted at the app-private directory that Context.getFilesDir returns.
        File filesDir = ProviderScopeKt.provideApplicationContext(container).getFilesDir();
        // Downwards is passed to every lookup, which directs the search to this container and its
        // children. A dependency held only by a parent container is reported as missing, as the
        // hint message warns.
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // Each lookup passes an empty name along with the Kotlin class, and the hint message
        // reports that same empty name.
        Object compatDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(AndroidEncryptionCompat.class), "", downwards);
        // A null from provideDependency means no provider matched. Failing at once keeps null out
        // of the casts and the constructor.
        if (compatDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(AndroidEncryptionCompat.class,
                    new StringBuilder("No provider found for `"), MISSING_PROVIDER_HINT));
        }
        // Each cast relies on the value having been looked up under the same class it is cast to.
        AndroidEncryptionCompat compat = (AndroidEncryptionCompat) compatDependency;
        Object cipherDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(SensitiveHolder.class), "", downwards);
        if (cipherDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(SensitiveHolder.class,
                    new StringBuilder("No provider found for `"), MISSING_PROVIDER_HINT));
        }
        SensitiveHolder sensitiveHolder = (SensitiveHolder) cipherDependency;
        Object jsonDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(Json.class),
                "", downwards);
        if (jsonDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(Json.class,
                    new StringBuilder("No provider found for `"), MISSING_PROVIDER_HINT));
        }
        Json json = (Json) jsonDependency;
        Object dispatcherDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider.class), "", downwards);
        if (dispatcherDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(CoroutineDispatcherProvider.class,
                    new StringBuilder("No provider found for `"), MISSING_PROVIDER_HINT));
        }
        CoroutineDispatcherProvider dispatcherProvider = (CoroutineDispatcherProvider) dispatcherDependency;
        Object loggerDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(Logger.class), "", downwards);
        if (loggerDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(Logger.class,
                    new StringBuilder("No provider found for `"), MISSING_PROVIDER_HINT));
        }
        Logger logger = (Logger) loggerDependency;
        // Each provide call constructs a new storage object, and nothing in this method caches it.
        return new EncryptedFileStorage(filesDir, compat, sensitiveHolder, json, dispatcherProvider, logger);
    }

}

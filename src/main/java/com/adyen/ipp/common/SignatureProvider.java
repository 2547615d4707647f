/*
 * Supplies a SignatureHandler to the DI container: each provide call resolves an AndroidSignature
 * from the stored Container, using Direction.Downwards, and wraps it in a new handler. A missing
 * signature throws an IllegalStateException rather than returning null.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.networking.api.encryption.AndroidSignature;

import kotlin.jvm.internal.Reflection;

/**
 * Builds a SignatureHandler around the AndroidSignature resolved from the Container's container.
 */
public final class SignatureProvider<T> implements Provider {
    /**
     * This is the container that the lookup in provide starts from; the constructor sets it once.
     */
    public final Container scope;

    public SignatureProvider(Container scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = this.scope;
        Object companion = SignatureHandler.Companion;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;

        Object signatureDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(AndroidSignature.class),
                "", downwards);
        // A null result means no provider matched AndroidSignature; the message names the class
        // and suggests provideNullable() for dependencies held in parent containers.
        if (signatureDependency == null) {
            String message = ClassNameBuilder.buildMessage(AndroidSignature.class, new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        AndroidSignature signature = (AndroidSignature) signatureDependency;
        // No instance is cached, so every call returns a new SignatureHandler.
        return new SignatureHandler(signature);
    }
}

/*
 * Dependency provider that resolves Json from ApplicationContainer and builds a
 * TransactionResultFromJsonMapperImpl around it; a null lookup raises IllegalStateException naming
 * Json. JsonProvider makes the same Json lookup but builds the request-to-JSON mapper, so both
 * mappers depend on one Json registration.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

public final class JsonBackedProvider<T> implements Provider {

    public final ApplicationContainer container;

    public JsonBackedProvider(ApplicationContainer container) {
        this.container = container;
    }

    @Override
    public final Object provide() {
        Container scope = this.container;
        Json json = (Json) ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(Json.class), "", Container.Direction.Downwards.INSTANCE);
        if (json == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(Json.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // Each call returns a new mapper, and the Json passed in is looked up again from the
        // container on each call.
        return new TransactionResultFromJsonMapperImpl(json);
    }
}

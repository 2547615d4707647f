/*
 * Dependency provider that builds a ReferencedRefundUseCaseImpl from three services taken from an
 * AppContainer2 scope. provide resolves ConfigurationHandler, CheckoutPosRepository and
 * ErrorResponseGenerator in that order, each with a Downwards lookup. It throws
 * IllegalStateException naming the first type that comes back null, so no later type is requested
 * after a failure. Each call to provide returns a new use case instance.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.configuration.ConfigurationHandler;
import com.adyen.ipp.api.internal.payment.CheckoutPosRepository;
import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class CheckoutServiceProvider<T> implements Provider {

    public final AppContainer2 container;

    public CheckoutServiceProvider(AppContainer2 container) {
        this.container = container;
    }

    @Override
    public final Object provide() {
        Container scope = container;
        // If the object registered for this key is not a ConfigurationHandler, this cast throws
        // ClassCastException rather than the missing-provider message below.
        ConfigurationHandler configurationHandler = (ConfigurationHandler) ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(ConfigurationHandler.class), "", Container.Direction.Downwards.INSTANCE);
        // As the error text itself notes, a type provided only in a parent container can come back
        // null from this lookup and end provide here.
        if (configurationHandler == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(ConfigurationHandler.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        CheckoutPosRepository checkoutPosRepositoryCreateRepository = (CheckoutPosRepository) ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(CheckoutPosRepository.class), "", Container.Direction.Downwards.INSTANCE);
        if (checkoutPosRepositoryCreateRepository == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(CheckoutPosRepository.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        ErrorResponseGenerator errorResponseGenerator = (ErrorResponseGenerator) ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(ErrorResponseGenerator.class), "", Container.Direction.Downwards.INSTANCE);
        if (errorResponseGenerator == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(ErrorResponseGenerator.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // Nothing is cached in this method, so any reuse of the use case across calls depends on
        // how this provider is registered.
        return new ReferencedRefundUseCaseImpl(configurationHandler, checkoutPosRepositoryCreateRepository, errorResponseGenerator);
    }
}

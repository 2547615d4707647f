/*
 * Supplies a DisgracePeriodHandler built from the authentication-data and clear-authentication use
 * cases, both resolved from AppContainer2 each time provide() runs.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.networking.api.authentication.domain.usecase.AuthenticationDataUseCase;
import com.adyen.ipp.networking.api.authentication.domain.usecase.ClearAuthenticationUseCase;

import kotlin.jvm.internal.Reflection;

public final class AuthenticationProvider2<T> implements Provider {
    public final AppContainer2 appContainer;

    public AuthenticationProvider2(AppContainer2 appContainer2) {
        this.appContainer = appContainer2;
    }

    @Override  // com.adyen.ipp.core.api.di.Provider
    public final Object provide() {
        Container container = this.appContainer;
        // The Downwards lookup searches this container and its child containers. As the error text
        // states, a dependency provided only in a parent container yields null here and triggers
        // the exception.
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        Object authenticationDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(AuthenticationDataUseCase.class), "", downwards);
        // A missing dependency is treated as a wiring error: the message names the requested class
        // and the empty name, and no partial handler is created.
        if(authenticationDependency == null) {
            String message = ClassNameBuilder.buildMessage(AuthenticationDataUseCase.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        AuthenticationDataUseCase authenticationDataUseCase = (AuthenticationDataUseCase)authenticationDependency;
        // Resolved after AuthenticationDataUseCase, so when both are absent the exception names
        // only AuthenticationDataUseCase.
        Object clearAuthenticationDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(ClearAuthenticationUseCase.class), "", downwards);
        if(clearAuthenticationDependency == null) {
            String message = ClassNameBuilder.buildMessage(ClearAuthenticationUseCase.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        // Each call constructs a new handler, since AppContainer2 registers this provider without
        // a SingletonProvider wrapper.
        return new DisgracePeriodHandler(authenticationDataUseCase, ((ClearAuthenticationUseCase)clearAuthenticationDependency));
    }
}

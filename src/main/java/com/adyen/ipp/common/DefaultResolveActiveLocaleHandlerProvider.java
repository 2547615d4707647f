/*
 * Builds a DefaultResolveActiveLocaleHandler for the DI container. Each provide() call looks up
 * four dependencies from containerHolder in a fixed order: a LocaleProvider, a
 * SupportedLocaleResolver, a CardPreferredLanguageResolver and a ConfigurationStateHandler. Each
 * lookup is by Kotlin class and the empty name, in the downward direction. The first lookup that
 * returns null ends the call with an IllegalStateException naming that type, so the lookups after
 * it never run. The four results and the application coroutine scope then go to the handler's
 * constructor.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler;
import com.adyen.ipp.api.internal.ui.localization.DefaultResolveActiveLocaleHandler;
import com.adyen.ipp.core.api.android.system.CardPreferredLanguageResolver;
import com.adyen.ipp.core.api.android.system.LocaleProvider;
import com.adyen.ipp.core.api.android.system.SupportedLocaleResolver;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.api.di.ProviderScopeKt;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultResolveActiveLocaleHandlerProvider<T> implements Provider {
    /**
     * Container that every lookup in provide() uses; the AppContainer2 is assigned straight to a
     * Container variable.
     */
    public final AppContainer2 containerHolder;

    public DefaultResolveActiveLocaleHandlerProvider(AppContainer2 containerHolder) {
        this.containerHolder = containerHolder;
    }

    /**
     * Nothing is cached, so every call returns a newly built handler.
     */
    @Override
    public final Object provide() {
        Container container = containerHolder;
        // A null result means no provider was found; the error text says the search covers this
        // container and its children.
        Object localeProviderDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(LocaleProvider.class), "", Container.Direction.Downwards.INSTANCE);
        // On a miss, ErrorMessageBuilder.buildMessage gets the class, a StringBuilder already
        // holding the opening words, and a closing hint about provideNullable(). Its result
        // becomes the exception message.
        if (localeProviderDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(LocaleProvider.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // The cast relies on the container returning an instance of the requested class; any other
        // object throws ClassCastException here.
        LocaleProvider localeProvider = (LocaleProvider) localeProviderDependency;
        Object supportedLocaleResolverDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(SupportedLocaleResolver.class), "", Container.Direction.Downwards.INSTANCE);
        if (supportedLocaleResolverDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(SupportedLocaleResolver.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        SupportedLocaleResolver supportedLocaleResolver = (SupportedLocaleResolver) supportedLocaleResolverDependency;
        Object cardPreferredLanguageResolverDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(CardPreferredLanguageResolver.class), "", Container.Direction.Downwards.INSTANCE);
        if (cardPreferredLanguageResolverDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(CardPreferredLanguageResolver.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        CardPreferredLanguageResolver cardPreferredLanguageResolver = (CardPreferredLanguageResolver) cardPreferredLanguageResolverDependency;
        // The ConfigurationStateHandler stays an Object after the null check and is cast only when
        // it is passed to the constructor.
        Object configurationStateHandler = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(ConfigurationStateHandler.class), "", Container.Direction.Downwards.INSTANCE);
        if (configurationStateHandler == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(ConfigurationStateHandler.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // Unlike the four lookups above, the scope comes from provideApplicationScope and is not
        // null-checked here.
        CoroutineScope scope = ProviderScopeKt.provideApplicationScope(container);
        // Arguments follow the lookup order: locale provider, supported-locale resolver, card
        // language resolver, configuration state handler, then the scope.
        return new DefaultResolveActiveLocaleHandler(localeProvider, supportedLocaleResolver, cardPreferredLanguageResolver, (ConfigurationStateHandler) configurationStateHandler, scope);
    }
}

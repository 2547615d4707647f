/*
 * Provides an AndroidX ViewModelProvider.Factory that creates PaymentViewModel from dependencies
 * held in the container passed at construction. Each provide call builds a new factory with a
 * single initializer.
 */
package com.adyen.ipp.common;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class PaymentViewModelFactoryProvider<T> implements Provider {
    public final Container scope;

    public PaymentViewModelFactoryProvider(Container scopeHolder) {
        super();
        this.scope = scopeHolder;
    }

    @Override
    public final Object provide() {
        Container defaultContainer = this.scope;
        InitializerViewModelFactoryBuilder initializerFactoryBuilder = new InitializerViewModelFactoryBuilder();
        // The initializer is keyed by PaymentViewModel's Kotlin class, so the factory serves only
        // that type. Dependencies are resolved when a ViewModel is created, not when provide runs.
        initializerFactoryBuilder.addInitializer(
                Reflection.getOrCreateKotlinClass(PaymentViewModel.class),
                new PaymentViewModelInitializer(defaultContainer));
        return initializerFactoryBuilder.build();
    }
}

/*
 * Builds one shared dependency container while the class initializes and registers five providers
 * in it, each keyed by a Kotlin class and the empty name. At construction the container is linked
 * to the network, configuration and secure-data containers. Every provider receives this same
 * container as its scope, so the lookups it performs start here. Only the KeyInitializer provider
 * is wrapped in SingletonProvider; the other four are registered as built.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.di.ConfigurationContainer;
import com.adyen.ipp.api.internal.di.NetworkContainer;
import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator;
import com.adyen.ipp.api.internal.payment.model.TransactionRequestToJsonMapper;
import com.adyen.ipp.api.internal.payment.model.TransactionResultFromJsonMapper;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.SingletonProvider;
import com.adyen.ipp.networking.api.di.SecureDataContainer;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;

public final class ApplicationContainer extends Container {

    public static ApplicationContainer instance;

    static {
        ApplicationContainer applicationContainer = new ApplicationContainer();
        instance = applicationContainer;
        JsonProvider provider2 = new JsonProvider<>(applicationContainer);
        // A lookup hits this entry only with the same Kotlin class and the empty name, which is
        // how the providers in this package call ContainerKt.provideDependency.
        applicationContainer.putProvider(Reflection.getOrCreateKotlinClass(TransactionRequestToJsonMapper.class), "", provider2);
        JsonBackedProvider resultMapperProvider = new JsonBackedProvider<>(applicationContainer);
        applicationContainer.putProvider(Reflection.getOrCreateKotlinClass(TransactionResultFromJsonMapper.class), "", resultMapperProvider);
        ConfigurationStateHandlerProvider encoderProvider = new ConfigurationStateHandlerProvider<>(applicationContainer);
        applicationContainer.putProvider(Reflection.getOrCreateKotlinClass(MessageEncoder.class), "", encoderProvider);
        LoggingProvider errorProvider = new LoggingProvider<>(applicationContainer);
        applicationContainer.putProvider(Reflection.getOrCreateKotlinClass(ErrorResponseGenerator.class), "", errorProvider);
        // ConfigurationKeyLoaderProvider builds a new loader on every provide() call, and this is
        // the one registration that wraps its provider before storing it.
        SingletonProvider provider = new SingletonProvider<>(new ConfigurationKeyLoaderProvider<>(applicationContainer));
        applicationContainer.putProvider(Reflection.getOrCreateKotlinClass(KeyInitializer.class), "", provider);
    }

    public ApplicationContainer() {
        super(SetsKt.setOf(new Container[]{NetworkContainer.INSTANCE, ConfigurationContainer.INSTANCE,
                SecureDataContainer.INSTANCE}), 0);
    }

}

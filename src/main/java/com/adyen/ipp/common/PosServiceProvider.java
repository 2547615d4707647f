/*
 * Wires up the online transaction manager for the DI container. provide resolves each constructor
 * argument from the scope in turn and then passes them in a fixed order. The required lookups use
 * Direction.Downwards and the unnamed binding, and each throws IllegalStateException built from
 * the missing class. PaymentInterfaceConfigValuesProvider is the one lookup that searches upwards
 * and is allowed to be null. Lookups run one after another, so the first missing required type
 * stops the call before any later type is requested.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.configuration.ConfigurationHandler;
import com.adyen.ipp.api.internal.payment.CheckoutPosRepository;
import com.adyen.ipp.api.internal.payment.PaymentInterfaceConfigValuesProvider;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper;

import kotlin.jvm.internal.Reflection;

/**
 * Builds a new OnlineTransactionManagerImpl on every provide call from seven dependencies resolved from
 * the scope.
 */
public final class PosServiceProvider<T> implements Provider<T> {

    /**
     * Container that every lookup runs against; it is used only through the Container type.
     */
    public final AppContainer2 scope;

    public PosServiceProvider(AppContainer2 appContainer2) {
        this.scope = appContainer2;
    }

    @Override // com.adyen.ipp.core.api.di.Provider
    public T provide() {
        Container container = this.scope;
        // One direction object is shared by all the required lookups; only the optional lookup
        // swaps it.
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // Required dependency with the same pattern as the rest: unnamed lookup, null check, then
        // cast.
        Object helperDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(TraceParentPspReferenceRepositoryHelper.class), "", downwards);
        // Failing here means none of the six later lookups run.
        if (helperDependency == null) {
            String message = ClassNameBuilder.buildMessage(TraceParentPspReferenceRepositoryHelper.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        TraceParentPspReferenceRepositoryHelper helper = (TraceParentPspReferenceRepositoryHelper) helperDependency;
        // The repository is requested only after the helper has been found.
        Object repositoryDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(CheckoutPosRepository.class), "", downwards);
        if (repositoryDependency == null) {
            String message = ClassNameBuilder.buildMessage(CheckoutPosRepository.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        CheckoutPosRepository repository = (CheckoutPosRepository) repositoryDependency;
        // Example: if the storage handler is missing, the helper and repository have already been
        // resolved and are dropped when the exception is thrown.
        Object storageDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(TransactionRecordStorageHandler.class), "", downwards);
        if (storageDependency == null) {
            String message = ClassNameBuilder.buildMessage(TransactionRecordStorageHandler.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        TransactionRecordStorageHandler storageHandler = (TransactionRecordStorageHandler) storageDependency;
        // The configuration handler is resolved before the optional upwards lookup.
        Object configurationDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(ConfigurationHandler.class), "", downwards);
        if (configurationDependency == null) {
            String message = ClassNameBuilder.buildMessage(ConfigurationHandler.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        ConfigurationHandler configurationHandler = (ConfigurationHandler) configurationDependency;
        // Optional dependency looked up in the parent containers, may be null
        Container.Direction.Upwards upwards = Container.Direction.Upwards.INSTANCE;
        // No null check here: casting null yields null, so OnlineTransactionManagerImpl may
        // receive null for this argument.
        PaymentInterfaceConfigValuesProvider configValuesProvider = (PaymentInterfaceConfigValuesProvider) ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(PaymentInterfaceConfigValuesProvider.class), "", upwards);
        // The required lookups go back to the Downwards direction held in downwards.
        Object paymentInterfaceDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(PaymentInterfaceHandler.class), "", downwards);
        if (paymentInterfaceDependency == null) {
            String message = ClassNameBuilder.buildMessage(PaymentInterfaceHandler.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        PaymentInterfaceHandler paymentInterfaceHandler = (PaymentInterfaceHandler) paymentInterfaceDependency;
        Object loggerDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(Logger.class), "", downwards);
        // Example: if only Logger is missing, every earlier lookup succeeds, including the
        // optional one, and the call then throws with the message built from Logger.class.
        if (loggerDependency == null) {
            String message = ClassNameBuilder.buildMessage(Logger.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Logger logger = (Logger) loggerDependency;
        // Arguments are positional: helper, repository, storage handler, configuration handler,
        // the optional config values provider, payment interface handler, then logger. The result
        // is cast to T without a check.
        return (T) new OnlineTransactionManagerImpl(helper, repository, storageHandler, configurationHandler,
                configValuesProvider, paymentInterfaceHandler, logger);
    }
}

/*
 * Dependency-injection provider that builds transaction storage for the online transactions
 * database. provide looks up three dependencies in its container and the container's children,
 * each under an empty name: a TransactionStorageFactory, an encryption handler and a signature
 * handler. It stops with IllegalStateException at the first one that is missing, so a missing
 * factory is reported before the handlers are checked. It then creates storage for the file
 * ipp-transactions-online.db and returns it wrapped in ProtectedTransactionStorage.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageFactory;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class TransactionStorageProvider<T> implements Provider {

    public final Container scope;

    public TransactionStorageProvider(Container scope) {
        this.scope = scope;
    }

    @Override // com.adyen.ipp.core.api.di.Provider
    public final Object provide() {
        Container container = this.scope;
        // Downwards searches this container and its child containers; as the error text notes, a
        // dependency provided only in a parent container is not found here.
        Container.Direction.Downwards direction = Container.Direction.Downwards.INSTANCE;
        Object factoryDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(TransactionStorageFactory.class), "", direction);
        if (factoryDependency == null) {
            // For a missing factory the message begins "No provider found for
            // `TransactionStorageFactory` and name ``!", followed by the hints in the suffix.
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(TransactionStorageFactory.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        TransactionStorageFactory transactionStorageFactory = (TransactionStorageFactory) factoryDependency;
        Object encryptionDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(TransactionStorageFactory.TransactionEncryptionHandler.class), "", direction);
        if (encryptionDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(TransactionStorageFactory.TransactionEncryptionHandler.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // The cast is done only after the null check, so a missing handler gives the descriptive
        // error instead of a failure later on.
        TransactionStorageFactory.TransactionEncryptionHandler transactionEncryptionHandler = (TransactionStorageFactory.TransactionEncryptionHandler) encryptionDependency;
        Object signatureDependency = ContainerKt.provideDependency(container, Reflection.getOrCreateKotlinClass(TransactionStorageFactory.TransactionSignatureHandler.class), "", direction);
        if (signatureDependency == null) {
            throw new IllegalStateException(ErrorMessageBuilder.buildMessage(TransactionStorageFactory.TransactionSignatureHandler.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // Uses the same database file name as TransactionSyncStorageProvider, so both kinds of
        // storage are given the same file name.
        TransactionStorage storage = transactionStorageFactory.createTransactionStorage("ipp-transactions-online.db", transactionEncryptionHandler, (TransactionStorageFactory.TransactionSignatureHandler) signatureDependency);
        // The caller receives only the wrapper, not the storage created by the factory.
        return new ProtectedTransactionStorage(storage);
    }
}

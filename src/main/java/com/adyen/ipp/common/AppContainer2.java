/*
 * Builds the single AppContainer2 dependency container when the class is first loaded and fills it
 * with providers for the payment, transaction-sync, storage, logging, locale and UI types of this
 * module. Each registration maps a Kotlin class plus the empty name to a Provider object that
 * holds a reference to the container itself. Some providers are wrapped in SingletonProvider and
 * others are registered bare. The constructor links four other containers to this one, and lookups
 * such as the downward search in AuthenticationProvider2 go through this container.
 */
package com.adyen.ipp.common;

import androidx.lifecycle.ViewModelProvider;

import com.adyen.ipp.api.internal.di.KioskModeContainer;
import com.adyen.ipp.api.internal.di.SecurePinContainer;
import com.adyen.ipp.api.internal.payment.OnlineTransactionManager;
import com.adyen.ipp.api.internal.payment.TransactionModeHandler;
import com.adyen.ipp.api.internal.payment.TransactionOrchestrator;
import com.adyen.ipp.api.internal.payment.TransactionStateHandler;
import com.adyen.ipp.api.internal.payment.sync.OnlineTransactionSyncHandler;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageFactory;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStoragesFactory;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorageFactory;
import com.adyen.ipp.api.internal.payment.usecase.ClearTransactionStatusUseCase;
import com.adyen.ipp.api.internal.payment.usecase.DisgracePeriodUseCase;
import com.adyen.ipp.api.internal.payment.usecase.ReferencedRefundUseCase;
import com.adyen.ipp.api.internal.payment.usecase.TransactionCallbackUseCase;
import com.adyen.ipp.api.internal.payment.usecase.TransactionCompleteUseCase;
import com.adyen.ipp.api.internal.payment.usecase.TransactionStartUseCase;
import com.adyen.ipp.api.internal.payment.usecase.TransactionStatusUseCase;
import com.adyen.ipp.api.internal.sync.TransactionSyncCoordinator;
import com.adyen.ipp.api.internal.ui.localization.ResolveActiveLocaleHandler;
import com.adyen.ipp.api.warmup.WarmUpManager;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.SingletonProvider;
import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolderRegistryKt;
import com.adyen.ipp.core.logging.api.LogEncryptor;
import com.adyen.ipp.maa.api.di.MonitoringAndAttestationContainer;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;

/**
 * Declares no members of its own beyond the inherited Container API; all wiring happens in the
 * static initializer, which runs once when the class is initialized.
 */
public final class AppContainer2 extends Container {

    /**
     * Shared reference to the container built in the static block; every provider created below
     * receives this same object in its constructor.
     */
    public static AppContainer2 instance;

    static {
        AppContainer2 container = new AppContainer2();

        // Assigned before any provider is registered, so the field already points at the container
        // while the rest of the block is still running.
        AppContainer2.instance = container;
        LocaleSettingsProvider localeSettingsProvider = new LocaleSettingsProvider(container);
        // The key is the requested type, not the provider class: LocaleSettingsProvider answers
        // requests for LocaleSettings. Every registration in this block uses the empty string as
        // name, so lookups must also pass "", as AuthenticationProvider2 does.
        container.putProvider(Reflection.getOrCreateKotlinClass(LocaleSettings.class), "", localeSettingsProvider);

        // Provider class names need not match the type they serve: StorageProvider supplies
        // WarmUpManager here, and AuthenticationProvider2 below supplies DisgracePeriodUseCase by
        // building a DisgracePeriodHandler.
        SingletonProvider warmUpManager = new SingletonProvider(new StorageProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(WarmUpManager.class), "", warmUpManager);

        // Registered without a SingletonProvider wrapper, and its provide() constructs a new
        // DisgracePeriodHandler on each call.
        AuthenticationProvider2 disgracePeriodProvider = new AuthenticationProvider2(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(DisgracePeriodUseCase.class), "", disgracePeriodProvider);
        OrchestratorProvider transactionCompleteUseCaseProvider = new OrchestratorProvider(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionCompleteUseCase.class), "", transactionCompleteUseCaseProvider);
        OrchestratorProviderAlt transactionStartUseCaseProvider = new OrchestratorProviderAlt(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionStartUseCase.class), "", transactionStartUseCaseProvider);
        TransactionOrchestratorProvider transactionCallbackUseCaseProvider = new TransactionOrchestratorProvider(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionCallbackUseCase.class), "", transactionCallbackUseCaseProvider);
        SingletonProvider logEncryptorProvider = new SingletonProvider(new AndroidEncryptionCompatProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(LogEncryptor.class), "", logEncryptorProvider);

        SingletonProvider transactionStateProvider = new SingletonProvider(new TransactionStateHandlerProvider(container));
        // StateHandlerContract and TransactionStateHandler, which is registered further down, are
        // served by two separate providers. This container therefore does not tie the two types to
        // one object.
        container.putProvider(Reflection.getOrCreateKotlinClass(StateHandlerContract.class), "", transactionStateProvider);
        CheckoutServiceProvider referencedRefundUseCaseProvider = new CheckoutServiceProvider(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(ReferencedRefundUseCase.class), "", referencedRefundUseCaseProvider);
        SingletonProvider paymentViewModelFactoryProvider = new SingletonProvider(new PaymentViewModelFactoryProvider(container));
        // Registered under the general ViewModelProvider.Factory type with the empty name, so any
        // request for that factory type through this container reaches this provider.
        container.putProvider(Reflection.getOrCreateKotlinClass(ViewModelProvider.Factory.class), "", paymentViewModelFactoryProvider);
        SingletonProvider transactionStoragesFactoryProvider = new SingletonProvider(new DispatcherAndLoggerProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionStoragesFactory.class), "", transactionStoragesFactoryProvider);
        EncryptionCompatProvider transactionEncryptionHandlerProvider = new EncryptionCompatProvider(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionStorageFactory.TransactionEncryptionHandler.class), "", transactionEncryptionHandlerProvider);
        SignatureProvider transactionSignatureHandlerProvider = new SignatureProvider(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionStorageFactory.TransactionSignatureHandler.class), "", transactionSignatureHandlerProvider);
        TransactionOrchestratorProvider2 transactionStateHandlerProvider = new TransactionOrchestratorProvider2(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionStateHandler.class), "", transactionStateHandlerProvider);
        TransactionStorageFactoryProvider transactionStorageFactoryProvider = new TransactionStorageFactoryProvider(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionStorageFactory.class), "", transactionStorageFactoryProvider);
        TransactionSyncStorageFactoryProvider transactionSyncStorageFactoryProvider = new TransactionSyncStorageFactoryProvider(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionSyncStorageFactory.class), "", transactionSyncStorageFactoryProvider);
        JsonLoggerProvider transactionRecordStorageHandlerProvider = new JsonLoggerProvider(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionRecordStorageHandler.class), "", transactionRecordStorageHandlerProvider);
        SingletonProvider transactionModeHandlerProvider = new SingletonProvider(new ApplicationStateProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionModeHandler.class), "", transactionModeHandlerProvider);
        SingletonProvider onlineTransactionManagerProvider = new SingletonProvider(new PosServiceProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(OnlineTransactionManager.class), "", onlineTransactionManagerProvider);
        SingletonProvider reservedInterfaceCProvider = new SingletonProvider(new RepositoryServiceProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(ReservedInterfaceC.class), "", reservedInterfaceCProvider);
        SingletonProvider transactionOrchestratorProvider = new SingletonProvider(new TransactionOrchestratorInstanceProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionOrchestrator.class), "", transactionOrchestratorProvider);

        SingletonProvider onlineSyncHandlerProvider = new SingletonProvider(new TransactionSyncCoordinatorProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(OnlineSyncHandler.class), "", onlineSyncHandlerProvider);
        // OnlineSyncHandler and OnlineTransactionSyncHandler are separate keys with separate
        // providers; only the OnlineSyncHandler one above is wrapped in SingletonProvider.
        OnlineTransactionSyncHandlerProvider onlineTransactionSyncHandlerProviderAlias = new OnlineTransactionSyncHandlerProvider(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(OnlineTransactionSyncHandler.class), "", onlineTransactionSyncHandlerProviderAlias);
        SingletonProvider transactionSyncCoordinatorProvider = new SingletonProvider(new TransactionSyncHandlersSetProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionSyncCoordinator.class), "", transactionSyncCoordinatorProvider);
        SingletonProvider transactionRecordStorageProvider = new SingletonProvider(new TransactionStorageProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionRecordStorage.class), "", transactionRecordStorageProvider);
        SingletonProvider transactionSyncStorageProvider = new SingletonProvider(new TransactionSyncStorageProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionSyncStorageAlias.class), "", transactionSyncStorageProvider);

        SingletonProvider sensitiveHolderProvider = new SingletonProvider(new ScopedProviderA(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(SensitiveHolder.class), "", sensitiveHolderProvider);
        // The same SingletonProvider object that was just registered is passed to the
        // sensitive-data registry. It is the only provider in this block that is also handed to
        // that registry.
        SensitiveDataHolderRegistryKt.registerAsSensitiveDataHolder(sensitiveHolderProvider);
        SingletonProvider diagnosticsListenerProvider = new SingletonProvider(new ScopedProviderB(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(DiagnosticsListener.class), "", diagnosticsListenerProvider);
        SingletonProvider reservedInterfaceAProvider = new SingletonProvider(new ScopedProviderC(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(ReservedInterfaceA.class), "", reservedInterfaceAProvider);

        TransactionStatusUseCaseProvider transactionStatusUseCaseProvider = new TransactionStatusUseCaseProvider(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(TransactionStatusUseCase.class), "", transactionStatusUseCaseProvider);
        ClearTransactionStatusUseCaseProvider clearTransactionStatusUseCaseProvider = new ClearTransactionStatusUseCaseProvider(container);
        container.putProvider(Reflection.getOrCreateKotlinClass(ClearTransactionStatusUseCase.class), "", clearTransactionStatusUseCaseProvider);
        SingletonProvider localeHandlerProvider = new SingletonProvider(new DefaultResolveActiveLocaleHandlerProvider(container));
        container.putProvider(Reflection.getOrCreateKotlinClass(ResolveActiveLocaleHandler.class), "", localeHandlerProvider);
    }

    public AppContainer2() {
        // Hands Container a set of four other containers plus 0. Because the constructor runs at
        // the top of the static block, reading these static fields initializes those container
        // classes before any provider of this one is registered.
        super(SetsKt.setOf(new Container[]{ApplicationContainer.instance, KioskModeContainer.INSTANCE, MonitoringAndAttestationContainer.INSTANCE, SecurePinContainer.INSTANCE}), 0);
    }
}

/*
 * Builds the app-wide dependency container on top of a set of parent containers, then registers
 * five services and one startup agent inside the companion's init block. Each registration maps an
 * interface class to a SingletonProvider wrapping a lambda. When that lambda runs, it opens a
 * ProviderScope over this same container and fills constructor parameters with provide() calls.
 * Lambda bodies run only when invoked, so none of those lookups happen during init itself. Kotlin
 * runs the companion init on first access to the companion, so reading instance from outside
 * triggers the whole setup.
 */
package com.adyen.ipp.di

import com.adyen.ipp.api.internal.di.DiagnosisContainer
import com.adyen.ipp.authentication.AuthenticationHandler
import com.adyen.ipp.authentication.AuthenticationHandlerImpl
import com.adyen.ipp.authentication.ClearSessionUseCase
import com.adyen.ipp.authentication.ClearSessionUseCaseImpl
import com.adyen.ipp.common.AppContainer2
import com.adyen.ipp.cardreader.api.di.CardReaderContainer
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.ProviderScope
import com.adyen.ipp.core.api.di.SingletonProvider
import com.adyen.ipp.core.api.di.provideApplicationContext
import com.adyen.ipp.core.api.di.provideApplicationScope
import com.adyen.ipp.core.api.di.provide
import com.adyen.ipp.core.api.di.provideNullable
import com.adyen.ipp.core.api.startup.registerAsStartupAgent
import com.adyen.ipp.ipc.InPersonPaymentsRemote
import com.adyen.ipp.ipc.InPersonPaymentsRemoteImpl
import com.adyen.ipp.logging.LoggingExceptionHandler
import com.adyen.ipp.networking.api.authentication.AuthenticationContainer
import com.adyen.ipp.networking.api.di.SecureChannelContainer
import com.adyen.ipp.saf.api.di.SafContainer
import com.adyen.ipp.startup.di.StartupContainer
import com.adyen.ipp.sync.DefaultSyncOrchestrator
import com.adyen.ipp.sync.SyncOrchestrator
import com.adyen.ipp.sync.SyncServiceStartupAgent
import com.adyen.ipp.t2p.api.di.TapToPayContainer

internal class IppContainer : Container(
    buildSet {
        /**
         * buildSet keeps insertion order and silently drops a duplicate entry, so each parent
         * appears once, in the order listed.
         */
        add(StartupContainer.instance)
        add(AppContainer2.instance)
        add(AuthenticationContainer)
        add(SecureChannelContainer)
        add(DiagnosisContainer)
        // Optional module containers; failures while adding them are ignored.
        runCatching { add(CardReaderContainer) }
        runCatching { add(TapToPayContainer) }
        runCatching { add(SafContainer) }
    },
) {
    companion object {
        /**
         * Assigned only inside the companion init, and the setter is private, so code outside this
         * class cannot replace it.
         */
        lateinit var instance: IppContainer
            private set

        init {
            val container = IppContainer()
            // The instance is published before any putProvider call, so code that reaches the
            // container through instance during registration sees the same object.
            instance = container

            container.putProvider(
                InPersonPaymentsRemote::class,
                "",
                SingletonProvider<InPersonPaymentsRemote>(
                    Provider {
                        // Each provide() takes its type argument from the parameter it fills;
                        // automationEventManager is the only dependency in this file resolved with
                        // provideNullable.
                        with(ProviderScope(container)) {
                            InPersonPaymentsRemoteImpl(
                                context = provideApplicationContext(),
                                installationIdRepository = provide(),
                                authenticationStateHandler = provide(),
                                warmUpManager = provide(),
                                seedInForegroundUseCase = provide(),
                                referencedRefundUseCase = provide(),
                                diagnosisRequestUseCase = provide(),
                                appForegroundHandler = provide(),
                                clearSessionUseCase = provide(),
                                ipcLogReceiver = provide(),
                                transactionStatusUseCase = provide(),
                                automationEventManager = provideNullable(),
                            )
                        }
                    },
                ),
            )

            container.putProvider(
                AuthenticationHandler::class,
                "",
                SingletonProvider<AuthenticationHandler>(
                    Provider {
                        with(ProviderScope(container)) {
                            // The application scope is passed as the coroutine scope, rather than
                            // a scope created for this handler.
                            AuthenticationHandlerImpl(
                                coroutineScope = provideApplicationScope(),
                                authenticationStateHandler = provide(),
                                handleAuthenticationResultUseCase = provide(),
                                logger = provide(),
                            )
                        }
                    },
                ),
            )

            container.putProvider(
                ClearSessionUseCase::class,
                "",
                SingletonProvider<ClearSessionUseCase>(
                    Provider {
                        with(ProviderScope(container)) {
                            // Clears authentication, configuration, attestation, secure-channel,
                            // device certificate and transaction-status state through the
                            // dependencies listed, all taken from this container.
                            ClearSessionUseCaseImpl(
                                clearAuthenticationUseCase = provide(),
                                configurationHandler = provide(),
                                attestationStateHandler = provide(),
                                secureChannelRepository = provide(),
                                deviceMutualAuthCertificateInfoRepository = provide(),
                                clearTransactionStatusUseCase = provide(),
                                logger = provide(),
                            )
                        }
                    },
                ),
            )

            container.putProvider(
                LoggingExceptionHandler::class,
                "",
                SingletonProvider<LoggingExceptionHandler>(
                    Provider {
                        with(ProviderScope(container)) {
                            // Thread.getDefaultUncaughtExceptionHandler() is read when this lambda
                            // runs, not when init registers it. Whatever handler is the JVM
                            // default at that moment is captured, and the value is null if none
                            // has been set.
                            LoggingExceptionHandler(
                                systemUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler(),
                                logger = provide(),
                            )
                        }
                    },
                ),
            )

            container.putProvider(
                SyncOrchestrator::class,
                "",
                SingletonProvider<SyncOrchestrator>(
                    Provider {
                        with(ProviderScope(container)) {
                            // The coordinator is looked up by type from this container and has no
                            // local registration.
                            DefaultSyncOrchestrator(
                                coordinator = provide(),
                                logger = provide(),
                            )
                        }
                    },
                ),
            )

            // Kept in a local so that the object registered in the container and the object handed
            // to the startup mechanism are the same provider.
            val syncServiceStartupAgentProvider = SingletonProvider<SyncServiceStartupAgent>(
                Provider {
                    with(ProviderScope(container)) {
                        SyncServiceStartupAgent(
                            context = provideApplicationContext(),
                            transactionStateHandler = provide(),
                            connectivityStateHandler = provide(),
                            logger = provide(),
                        )
                    }
                },
            )
            // Registered before registerAsStartupAgent is called, so the provider is already
            // stored in the container when it is handed over.
            container.putProvider(SyncServiceStartupAgent::class, "", syncServiceStartupAgentProvider)
            // This is the last step of init, so every other provider above is already registered
            // when this call is made.
            syncServiceStartupAgentProvider.registerAsStartupAgent()
        }
    }
}

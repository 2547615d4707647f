/*
 * Assembles the diagnosis request use case and the registry of named attribute providers it is
 * given. Each provider lambda resolves its dependencies through the private provide helper, which
 * searches this container and its children and throws when nothing is found. The registry fills
 * four string-keyed entries. One of them uses the SyncMarker bound in this same block, and another
 * combines the online transaction count provider bound here with a store-and-forward count that is
 * looked up upwards and may be missing.
 */
package com.adyen.ipp.api.internal.di

import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProviderRegistry
import com.adyen.ipp.api.internal.diagnosis.DiagnosisOnlineTransactionCountProvider
import com.adyen.ipp.api.internal.diagnosis.DiagnosisRequestUseCase
import com.adyen.ipp.api.internal.diagnosis.DiagnosisSafTransactionCountProvider
import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator
import com.adyen.ipp.common.AppContainer2
import com.adyen.ipp.common.ApiMarker
import com.adyen.ipp.common.ApplicationContainer
import com.adyen.ipp.common.AttestationChecker
import com.adyen.ipp.common.AttributeProvider
import com.adyen.ipp.common.DiagnosisAttestationProvider
import com.adyen.ipp.common.DiagnosisAttributeProviderRegistryImpl
import com.adyen.ipp.common.DiagnosisRequestUseCaseImpl
import com.adyen.ipp.common.SdkExpiryDiagnosisProvider
import com.adyen.ipp.common.SyncMarker
import com.adyen.ipp.common.TransactionCountProviderAdapter
import com.adyen.ipp.common.TransactionRecordStorage
import com.adyen.ipp.common.UnconfirmedTransactionCountProvider
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.ProviderScope
import com.adyen.ipp.core.api.di.SingletonProvider
import com.adyen.ipp.core.api.di.provideDependency
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.maa.api.AttestationStateHandler
import com.adyen.ipp.maa.api.di.MonitoringAndAttestationContainer
import com.adyen.ipp.networking.api.ConnectivityStateHandler
import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository

import kotlinx.serialization.json.Json

/**
 * The set handed to Container's constructor lists the three containers this one is built on; only
 * the store-and-forward lookup below searches in their direction.
 */
internal object DiagnosisContainer : Container(setOf(
    MonitoringAndAttestationContainer,
    ApplicationContainer.instance,
    AppContainer2.instance
)) {

    init {
        // All four arguments come from the throwing helper, so any one that is missing makes this
        // lambda fail with an IllegalStateException from error() when it runs.
        putProvider(DiagnosisRequestUseCase::class, "", Provider<DiagnosisRequestUseCase> {
            val scope = ProviderScope(this@DiagnosisContainer)
            DiagnosisRequestUseCaseImpl(
                diagnosisAttributeProviderRegistry = scope.provide<DiagnosisAttributeProviderRegistry>(),
                errorResponseGenerator = scope.provide<ErrorResponseGenerator>(),
                logger = scope.provide<Logger>(),
                json = scope.provide<Json>()
            )
        })
        // SyncMarker is bound to an AttestationChecker, and the registry's attestationStatus entry
        // gets its checker through this binding. Unlike the registry and the online count
        // provider, this binding and the use case are not wrapped in SingletonProvider.
        putProvider(SyncMarker::class, "", Provider<SyncMarker> {
            val scope = ProviderScope(this@DiagnosisContainer)
            AttestationChecker(
                attestationStateHandler = scope.provide<AttestationStateHandler>(),
                connectivityStateHandler = scope.provide<ConnectivityStateHandler>(),
                logger = scope.provide<Logger>()
            )
        })
        putProvider(DiagnosisAttributeProviderRegistry::class, "", SingletonProvider(Provider<DiagnosisAttributeProviderRegistry> {
            val scope = ProviderScope(this@DiagnosisContainer)
            val registryImpl = DiagnosisAttributeProviderRegistryImpl()
            // Entries are keyed by plain strings, so anything reading the registry must use
            // exactly these keys: terminalId, attestationStatus, sdkExpiry and
            // unconfirmedBatchCount.
            registryImpl.providers["terminalId"] = AttributeProvider(
                scope.provide<InstallationIdRepository>()
            )
            registryImpl.providers["attestationStatus"] = DiagnosisAttestationProvider(
                attestationChecker = scope.provide<SyncMarker>(),
                json = scope.provide<Json>()
            )
            registryImpl.providers["sdkExpiry"] = SdkExpiryDiagnosisProvider(
                expiryStore = scope.provide<ApiMarker>(),
                json = scope.provide<Json>()
            )
            // The online count goes through the throwing helper and must exist. The
            // store-and-forward count is cast to a nullable type, so
            // UnconfirmedTransactionCountProvider receives null whenever no container provides
            // one.
            val onlineTransactionCountProvider = scope.provide<DiagnosisOnlineTransactionCountProvider>()
            // Store-and-forward counts come from parent containers and may be absent
            val safTransactionCountProvider = scope.container.provideDependency(
                DiagnosisSafTransactionCountProvider::class,
                "",
                Container.Direction.Upwards
            ) as DiagnosisSafTransactionCountProvider?
            registryImpl.providers["unconfirmedBatchCount"] = UnconfirmedTransactionCountProvider(
                onlineTransactionCountProvider,
                safTransactionCountProvider
            )

            // The lambda returns the filled registry itself; the entries cannot be registered
            // after this point.
            registryImpl
        }))
        // Wraps TransactionRecordStorage in an adapter so that the registry's
        // unconfirmedBatchCount entry can request it as DiagnosisOnlineTransactionCountProvider.
        putProvider(DiagnosisOnlineTransactionCountProvider::class, "", SingletonProvider(Provider<DiagnosisOnlineTransactionCountProvider> {
            val scope = ProviderScope(this@DiagnosisContainer)
            TransactionCountProviderAdapter(scope.provide<TransactionRecordStorage>())
        }))
    }

    // Looks the dependency up in this and the child containers and fails when none is provided.
    private inline fun <reified T : Any> ProviderScope.provide(): T =
        container.provideDependency(T::class, "", Container.Direction.Downwards)
            ?: error("No provider found for `${T::class}` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.")
}

/*
 * Builds the authentication layer's object graph by registering one provider per type in a
 * dependency container that is created with NetworkingContainer and SecureDataContainer. The init
 * block creates no objects itself: each provider builds its object only when provide() is called,
 * and it fetches every constructor argument through dependency() at that point. Because of this,
 * the order of registration does not matter, and a provider may refer to a type that is registered
 * later in the block. The AuthenticationRepository built by AuthenticationEngine is the hub of the
 * graph. It also serves as the request interceptor, and the state handler and the data, clear,
 * request and result use cases all wrap it. Some providers are wrapped in SingletonProvider and
 * the rest are registered directly, so a maintainer should check the wrapper before assuming an
 * instance is shared.
 */
package com.adyen.ipp.networking.api.authentication

import com.adyen.ipp.core.ClassNameBuilder
import com.adyen.ipp.core.api.android.HostAppInfo
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.ProviderScope
import com.adyen.ipp.core.api.di.SingletonProvider
import com.adyen.ipp.core.api.di.provideApplicationScope
import com.adyen.ipp.core.api.di.provideDependency
import com.adyen.ipp.core.api.sensitivedata.registerAsSensitiveDataHolder
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.AndroidKeyManager
import com.adyen.ipp.networking.ApiClient
import com.adyen.ipp.networking.ApiRequestFactory
import com.adyen.ipp.networking.AuthenticationApi
import com.adyen.ipp.networking.AuthenticationConfig
import com.adyen.ipp.networking.AuthenticationDataUseCaseImpl
import com.adyen.ipp.networking.AuthenticationEngine
import com.adyen.ipp.networking.AuthenticationInteractor
import com.adyen.ipp.networking.AuthenticationInteractorImpl
import com.adyen.ipp.networking.AuthenticationManager
import com.adyen.ipp.networking.AuthenticationRemote
import com.adyen.ipp.networking.AuthenticationRemoteConfig
import com.adyen.ipp.networking.AuthenticationRemoteImpl
import com.adyen.ipp.networking.AuthenticationRepository
import com.adyen.ipp.networking.AuthenticationRequestSender
import com.adyen.ipp.networking.AuthenticationSignalHandler
import com.adyen.ipp.networking.AuthenticationStateHandlerImpl
import com.adyen.ipp.networking.CheckValidAuthenticationUseCaseImpl
import com.adyen.ipp.networking.ClearAuthenticationImpl
import com.adyen.ipp.networking.EventListener
import com.adyen.ipp.networking.HandleAuthenticationResultUseCaseImpl
import com.adyen.ipp.networking.JsonResponseDecoder
import com.adyen.ipp.networking.ModeOfOperationRepositoryImpl
import com.adyen.ipp.networking.NetworkingContainer
import com.adyen.ipp.networking.RequestAuthenticationAction
import com.adyen.ipp.networking.RequestAuthenticationUseCaseImpl
import com.adyen.ipp.networking.RequestDispatcher
import com.adyen.ipp.networking.RequestDispatcherImpl
import com.adyen.ipp.networking.RequestInterceptor
import com.adyen.ipp.networking.RequestLogger
import com.adyen.ipp.networking.ResponseDecoder
import com.adyen.ipp.networking.SdkConfig
import com.adyen.ipp.networking.SdkConfigurator
import com.adyen.ipp.networking.SignatureStrategy
import com.adyen.ipp.networking.api.ModeOfOperationRepository
import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository
import com.adyen.ipp.networking.api.authentication.domain.usecase.AuthenticationDataUseCase
import com.adyen.ipp.networking.api.authentication.domain.usecase.CheckValidAuthenticationUseCase
import com.adyen.ipp.networking.api.authentication.domain.usecase.ClearAuthenticationUseCase
import com.adyen.ipp.networking.api.authentication.domain.usecase.HandleAuthenticationResultUseCase
import com.adyen.ipp.networking.api.authentication.domain.usecase.RequestAuthenticationUseCase
import com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider
import com.adyen.ipp.networking.api.authentication.local.SystemInfoProvider
import com.adyen.ipp.networking.api.di.SecureDataContainer
import com.adyen.ipp.networking.crypto.signature.verify.SignatureVerificationRepository

import kotlinx.serialization.json.Json

/**
 * Container for the authentication dependencies.
 */
object AuthenticationContainer : Container(setOf(NetworkingContainer, SecureDataContainer)) {

    /**
     * Looks up a dependency by type and name, failing when no provider is registered for it.
     */
    private inline fun <reified T : Any> dependency(name: String = ""): T {
        // The lookup searches in the Downwards direction and matches both the class and the name.
        // The default name "" matches every registration in this init block. Only named lookups
        // such as "android_km" reach providers registered under another name. A null result is
        // turned into an IllegalStateException, and its message is built by ClassNameBuilder from
        // T's Java class.
        val dependency = provideDependency(T::class, name, Container.Direction.Downwards)
            ?: throw IllegalStateException(
                ClassNameBuilder.buildMessage(
                    T::class.java,
                    StringBuilder("No provider found for `"),
                    "` and name `$name`!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."
                )
            )
        // The cast is unchecked. It assumes that the provider found under T's class returns a T,
        // so a mismatched registration fails here or at the caller.
        return dependency as T
    }

    /**
     * None of these providers calls provide() while init runs, so no dependency is resolved until
     * something outside this block first asks for one.
     */
    init {
        // The engine gets its coroutine scope from a ProviderScope bound to this container. Its
        // EventListener and AuthenticationInteractor chains never request
        // AuthenticationRepository, so building the engine does not loop back to its own provider.
        val engineProvider = SingletonProvider(object : Provider<AuthenticationRepository> {
            override fun provide(): AuthenticationRepository = AuthenticationEngine(
                ProviderScope(this@AuthenticationContainer).provideApplicationScope(),
                dependency<AuthenticationConfig>(),
                dependency<EventListener>(),
                dependency<AuthenticationInteractor>(),
                dependency<SdkInfoProvider>(),
                dependency<AndroidKeyManager>("android_km"),
                dependency<Logger>(),
            )
        })
        // Several registrations below depend on this provider, so it has to stay under the empty
        // name: the interceptor, the state handler and the data, clear, request and result use
        // cases.
        putProvider(AuthenticationRepository::class, "", engineProvider)
        // This marks the engine's provider as a sensitive-data holder. The interceptor alias below
        // obtains its object through this provider rather than building a second engine.
        engineProvider.registerAsSensitiveDataHolder()

        // The authentication repository also serves as the request interceptor
        val interceptorProvider = SingletonProvider(object : Provider<RequestInterceptor> {
            // The repository is cast to RequestInterceptor. If AuthenticationRepository is ever
            // bound to a class that does not implement RequestInterceptor, this throws a
            // ClassCastException on first use.
            override fun provide(): RequestInterceptor =
                dependency<AuthenticationRepository>() as RequestInterceptor
        })
        putProvider(RequestInterceptor::class, "", interceptorProvider)

        // This action receives the RequestInterceptor, which is the engine through the alias
        // above. Resolving the action therefore builds the whole engine graph.
        val actionProvider = SingletonProvider(object : Provider<RequestAuthenticationAction> {
            override fun provide(): RequestAuthenticationAction = RequestAuthenticationAction(
                dependency<AuthenticationRequestSender>(),
                dependency<RequestInterceptor>(),
                dependency<Logger>(),
            )
        })
        putProvider(RequestAuthenticationAction::class, "", actionProvider)

        // AuthenticationApi depends on RequestDispatcher, which is registered after it. This works
        // only because lookups are deferred until provide().
        val apiProvider = SingletonProvider(object : Provider<AuthenticationApi> {
            override fun provide(): AuthenticationApi = AuthenticationApi(
                dependency<Logger>(),
                dependency<ApiClient>(),
                dependency<ApiRequestFactory>(),
                dependency<RequestDispatcher>(),
            )
        })
        putProvider(AuthenticationApi::class, "", apiProvider)

        // The dispatcher gets its coroutine dispatchers from a CoroutineDispatcherProvider that is
        // looked up like every other dependency.
        val dispatcherProvider = SingletonProvider(object : Provider<RequestDispatcher> {
            override fun provide(): RequestDispatcher = RequestDispatcherImpl(
                dependency<CoroutineDispatcherProvider>(),
                dependency<Logger>(),
            )
        })
        putProvider(RequestDispatcher::class, "", dispatcherProvider)

        // The remote shares the "android_km" key manager and the InstallationIdRepository with
        // SdkConfigurator, so both resolve the same named registrations.
        val remoteProvider = SingletonProvider(object : Provider<AuthenticationRemote> {
            override fun provide(): AuthenticationRemote = AuthenticationRemoteImpl(
                dependency<AuthenticationConfig>(),
                dependency<SignatureVerificationRepository>(),
                dependency<AndroidKeyManager>("android_km"),
                dependency<InstallationIdRepository>(),
                dependency<AuthenticationRemoteConfig>(),
                dependency<Json>(),
                dependency<Logger>(),
            )
        })
        putProvider(AuthenticationRemote::class, "", remoteProvider)

        // SdkConfigurator is the only consumer in this block of the "crypto_signature_strategy"
        // name. It also pulls HostAppInfo and RequestLogger, which are not registered here.
        val sdkConfigProvider = SingletonProvider(object : Provider<SdkConfig> {
            override fun provide(): SdkConfig = SdkConfigurator(
                dependency<SystemInfoProvider>(),
                dependency<SdkInfoProvider>(),
                dependency<AndroidKeyManager>("android_km"),
                dependency<InstallationIdRepository>(),
                dependency<HostAppInfo>(),
                dependency<RequestLogger>(),
                dependency<SignatureStrategy>("crypto_signature_strategy"),
                dependency<Json>(),
                dependency<Logger>(),
            )
        })
        putProvider(SdkConfig::class, "", sdkConfigProvider)

        // The mode-of-operation repository uses only the remote, Json and Logger, so resolving it
        // does not build the engine.
        val modeOfOperationProvider = SingletonProvider(object : Provider<ModeOfOperationRepository> {
            override fun provide(): ModeOfOperationRepository = ModeOfOperationRepositoryImpl(
                dependency<AuthenticationRemote>(),
                dependency<Json>(),
                dependency<Logger>(),
            )
        })
        putProvider(ModeOfOperationRepository::class, "", modeOfOperationProvider)

        // This provider is registered without a SingletonProvider wrapper. The engine is its
        // consumer in this block.
        putProvider(EventListener::class, "", object : Provider<EventListener> {
            override fun provide(): EventListener = AuthenticationSignalHandler(
                dependency<AuthenticationRemote>(),
                dependency<SdkConfig>(),
                dependency<Logger>(),
            )
        })

        // This provider is registered directly, without a SingletonProvider wrapper. Resolving it
        // also builds AuthenticationApi and, through that, RequestDispatcher.
        putProvider(AuthenticationInteractor::class, "", object : Provider<AuthenticationInteractor> {
            override fun provide(): AuthenticationInteractor {
                val signatureVerificationRepository = dependency<SignatureVerificationRepository>()
                val remote = dependency<AuthenticationRemote>()
                val requestLogger = dependency<RequestLogger>()
                val api = dependency<AuthenticationApi>()
                val responseDecoder = dependency<ResponseDecoder>()
                val logger = dependency<Logger>()
                // The values are looked up in one order but passed in another. responseDecoder
                // goes third, ahead of requestLogger and api, to match the constructor's parameter
                // order.
                return AuthenticationInteractorImpl(
                    signatureVerificationRepository,
                    remote,
                    responseDecoder,
                    requestLogger,
                    api,
                    logger,
                )
            }
        })

        putProvider(ResponseDecoder::class, "", object : Provider<ResponseDecoder> {
            override fun provide(): ResponseDecoder {
                val json = dependency<Json>()
                val logger = dependency<Logger>()
                // JsonResponseDecoder takes the logger first and the Json instance second.
                return JsonResponseDecoder(logger, json)
            }
        })

        // This provider, the three below it and HandleAuthenticationResultUseCase each wrap only
        // the repository. Resolving any of them therefore triggers the full engine construction
        // described above.
        putProvider(AuthenticationStateHandler::class, "", object : Provider<AuthenticationStateHandler> {
            override fun provide(): AuthenticationStateHandler =
                AuthenticationStateHandlerImpl(dependency<AuthenticationRepository>())
        })

        putProvider(AuthenticationDataUseCase::class, "", object : Provider<AuthenticationDataUseCase> {
            override fun provide(): AuthenticationDataUseCase =
                AuthenticationDataUseCaseImpl(dependency<AuthenticationRepository>())
        })

        putProvider(ClearAuthenticationUseCase::class, "", object : Provider<ClearAuthenticationUseCase> {
            override fun provide(): ClearAuthenticationUseCase =
                ClearAuthenticationImpl(dependency<AuthenticationRepository>())
        })

        // This use case combines the repository, the remote and the RequestAuthenticationAction.
        // The repository is reached both directly and, inside the action, through the interceptor
        // alias.
        putProvider(RequestAuthenticationUseCase::class, "", object : Provider<RequestAuthenticationUseCase> {
            override fun provide(): RequestAuthenticationUseCase = RequestAuthenticationUseCaseImpl(
                dependency<AuthenticationRepository>(),
                dependency<AuthenticationRemote>(),
                dependency<RequestAuthenticationAction>(),
                dependency<Logger>(),
            )
        })

        putProvider(HandleAuthenticationResultUseCase::class, "", object : Provider<HandleAuthenticationResultUseCase> {
            override fun provide(): HandleAuthenticationResultUseCase =
                HandleAuthenticationResultUseCaseImpl(dependency<AuthenticationRepository>())
        })

        // AuthenticationManager brings together the state handler, the data use case and the
        // request use case, and all three resolve down to the engine.
        putProvider(AuthenticationManager::class, "", object : Provider<AuthenticationManager> {
            override fun provide(): AuthenticationManager = AuthenticationManager(
                dependency<AuthenticationStateHandler>(),
                dependency<AuthenticationDataUseCase>(),
                dependency<RequestAuthenticationUseCase>(),
            )
        })

        // This is the deepest chain in the container. Tracing it: CheckValidAuthenticationUseCase
        // needs AuthenticationManager, which needs AuthenticationStateHandler, which needs
        // AuthenticationRepository, which builds AuthenticationEngine together with its
        // EventListener, AuthenticationInteractor and key manager.
        putProvider(CheckValidAuthenticationUseCase::class, "", object : Provider<CheckValidAuthenticationUseCase> {
            override fun provide(): CheckValidAuthenticationUseCase = CheckValidAuthenticationUseCaseImpl(
                dependency<AuthenticationManager>(),
                dependency<Logger>(),
            )
        })
    }
}

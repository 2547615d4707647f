package com.adyen.ipp.api

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.adyen.ipp.api.authentication.MerchantAuthenticationService
import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.diagnosis.DiagnosisResult
import com.adyen.ipp.api.exception.IppNotInitializedException
import com.adyen.ipp.api.exception.MissingAuthenticationServiceException
import com.adyen.ipp.api.initialization.InitializationFailure
import com.adyen.ipp.api.initialization.InitializationFailureException
import com.adyen.ipp.api.initialization.verify
import com.adyen.ipp.api.initialization.InitializationRequirements
import com.adyen.ipp.api.initialization.InitializationState
import com.adyen.ipp.api.payment.PaymentCallback
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.PaymentResultContract
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.api.payment.TransactionStatusRequest
import com.adyen.ipp.api.payment.TransactionStatusResult
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.core.api.android.ipc.BindingContract
import com.adyen.ipp.core.api.android.ipc.CoroutineMessengerClient
import com.adyen.ipp.core.api.android.ipc.IpcExceptionHandler
import com.adyen.ipp.core.api.android.ipc.withActiveConnection
import com.adyen.ipp.core.api.ext.toKotlinResult
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.LoggerFactory
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.adyen.ipp.pos.InPersonPaymentsClientImpl
import com.adyen.ipp.pos.PaymentCallbackAdapter
import com.adyen.ipp.pos.PosBindingException
import com.adyen.ipp.pos.TimeoutDefaults
import com.adyen.ipp.pos.launchPaymentWithContext
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result as IppResult
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.getOrThrow
import com.github.michaelbull.result.mapBoth
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.milliseconds
import java.util.concurrent.CancellationException

/**
 * The main entry point into the IPP SDK.
 *
 * With the interface provided by this class you can:
 *  * Take a payment
 *  * Reverse a transaction
 *  * Query transaction status
 *  * Perform a diagnosis
 */
object InPersonPayments {

    /**
     * ProcessLifecycleOwner.get() is deferred until the first use.
     */
    internal val lifecycleOwner by lazy { processLifecycleOwner() }

    /**
     * Lazy because the logger needs lifecycleOwner's scope, which is itself lazy.
     */
    internal val logger: IpcLogger by lazy {
        createLogger()
    }

    internal lateinit var applicationContext: Context

    /**
     * IPC errors raised inside the messenger client are reported through logIpcError.
     */
    internal val serviceClient: InPersonPaymentsClientImpl = InPersonPaymentsClientImpl(
        CoroutineMessengerClient(IpcExceptionHandler(::logIpcError))
    )
    /**
     * Written by setAuthenticationServiceClass and initialize, and read from coroutines on other
     * threads.
     */
    @Volatile
    internal lateinit var authServiceIntent: Intent
    internal val initMutex = Mutex()
    private val bindMutex = Mutex()
    /**
     * Starts as AwaitingInitialization. The lifecycle callbacks rely on this to tell whether
     * initialize has run.
     */
    internal val initializationState = MutableStateFlow<InitializationState>(InitializationState.AwaitingInitialization)

    @Volatile
    internal var sdkInitialized = false

    /**
     * Registered only once initialize has succeeded, so these callbacks never run before then.
     */
    private val appLifecycleListener = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Reconcile the service with the SDK state when the app comes to the foreground.
            owner.lifecycleScope.launch {
                // The token is refreshed only after a successful initialize. Any failure is
                // logged, and the app is not notified.
                if (initializationState.value !is InitializationState.AwaitingInitialization && sdkInitialized) {
                    withInitializedService { connect() }.onFailure {
                        logger.e(
                            "IPP.InPersonPayments",
                            "Cannot refresh service access token.",
                            it
                        )
                    }
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            owner.lifecycleScope.launch {
                // If sdkInitialized is false, withInitializedService returns an error without
                // binding. It tells the service that the app went to the background; the result
                // is not used.
                if (initialized.value !is InitializationState.AwaitingInitialization) {
                    withInitializedService { getVersion() }
                }
            }
        }
    }

    /**
     * Tests replace this factory to control what verify reports.
     */
    @VisibleForTesting
    internal var initializationRequirementsFactory: (Context) -> InitializationRequirements =
        ::createInitializationRequirements

    /**
     * Describes current state of initialization as observable data stream.
     */
    @JvmStatic
    @get:JvmName("initialized")
    val initialized: StateFlow<InitializationState> =
        initializationState.asStateFlow()

    private fun componentToIntent(name: ComponentName): Intent {
        return Intent().setClassName(name.packageName, name.className)
    }

    internal fun findAuthService(context: Context): Intent? {
        // services is null when the app declares none, hence orEmpty. When several services
        // qualify, the first in manifest order wins, and distinct drops repeated components.
        return context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
            .services.orEmpty()
            .asSequence()
            .filter(::isAuthenticationService)
            .map(::toComponentName)
            .distinct()
            .map(::componentToIntent)
            .firstOrNull()
    }

    internal fun processLifecycleOwner(): LifecycleOwner {
        return ProcessLifecycleOwner.get()
    }

    private fun logIpcError(e: Exception) {
        logger.e("IPP.InPersonPayments", "Interprocess communication failed.", e)
    }

    private fun isAuthenticationService(info: ServiceInfo): Boolean {
        return try {
            // Services whose class cannot be loaded in this process are treated as not matching,
            // not as an error.
            val klass = Class.forName(info.name)

            MerchantAuthenticationService::class.java.isAssignableFrom(klass)
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    private fun toComponentName(info: ServiceInfo): ComponentName {
        return ComponentName(info.packageName, info.name)
    }

    private fun createInitializationRequirements(context: Context): InitializationRequirements {
        return InitializationRequirements.create(context)
    }

    private fun createLogger(): IpcLogger {
        return LoggerFactory.createIpcLogger(lifecycleOwner.lifecycleScope)
    }


    /**
     * Clears the current session.
     */
    @JvmStatic
    suspend fun clearSession(): Result<Unit> {
        return withInitializedService { disconnect() }
    }

    /**
     * Returns the Adyen installation ID of the device as a [Result].
     * @return A [String] containing the Adyen installation ID of the device wrapped
     * in a [Result].
     */
    @JvmStatic
    suspend fun getInstallationId(): Result<String> {
        return withInitializedService { getConnectionState() }
    }

    /**
     * Returns [PaymentInterface] instance of provided [paymentInterfaceType].
     *
     * @param paymentInterfaceType [PaymentInterfaceType] type of [PaymentInterface] to create
     * @returns [PaymentInterface] of provided [paymentInterfaceType] wrapped inside [Result].
     */
    @JvmStatic
    suspend fun getPaymentInterface(paymentInterfaceType: PaymentInterfaceType): Result<PaymentInterface<*>> {
        return withInitializedService { setPaymentInterface(paymentInterfaceType) }
    }

    /**
     * Retrieves the status of a transaction that was earlier requested via [performTransaction].
     *
     * @param request the [TransactionStatusRequest] describing the transaction.
     * @return returns the payment status in [TransactionStatusResult], or received error
     */
    @JvmStatic
    suspend fun getTransactionStatus(request: TransactionStatusRequest): Result<TransactionStatusResult> {
        return withInitializedService { queryTransactionStatus(request) }
    }

    /**
     * Returns version name of the IPP SDK.
     *
     * @return [String] representation of the version.
     */
    @JvmStatic
    val version: String
        get() = "2.21.0"

    /**
     * Performs a Diagnosis request.
     *
     * @param diagnosisRequest instance of [DiagnosisRequest]
     * @return instance of [DiagnosisResult] wrapped in a [Result]
     */
    @JvmStatic
    suspend fun performDiagnosis(diagnosisRequest: DiagnosisRequest): Result<DiagnosisResult> {
        return withInitializedService { runDiagnosis(diagnosisRequest) }
    }

    /**
     * Starts transaction reversal process using provided [TransactionReversalRequest].
     *
     * @param transactionRequestReversal instance of [TransactionReversalRequest] holding data
     *   required to complete the request
     * @return [Result] of a reversal payment task with expected status in [PaymentResult]
     */
    @JvmStatic
    suspend fun performReversal(transactionRequestReversal: TransactionReversalRequest): Result<PaymentResult> {
        return withInitializedService { reverseTransaction(transactionRequestReversal) }
    }

    /**
     * Starts a payment process using provided [TransactionRequest].
     *
     * @param context is android context required to start an [android.app.Activity]
     * @param paymentLauncher is a payment launcher produced using [registerForPaymentResult()].
     * @param paymentInterface is a payment interface used in the transaction.
     * @param transactionRequest instance of [TransactionRequest] holding data required
     * to complete the payment
     * @param merchantUiParameters UI parameters used by the payment screen.
     * @return [Result] of a payment task.
     */
    @JvmStatic
    suspend fun performTransaction(
        context: Context,
        paymentLauncher: ActivityResultLauncher<Intent>,
        paymentInterface: PaymentInterface<*>,
        transactionRequest: TransactionRequest,
        merchantUiParameters: MerchantUiParameters = MerchantUiParameters.create(),
    ): Result<Unit> {
        return withInitializedService {
            launchPaymentWithContext(
                paymentLauncher,
                context,
                paymentInterface,
                transactionRequest,
                merchantUiParameters,
            )
        }
    }

    /**
     * Returns [ActivityResultLauncher] required to receive a payment result.
     *
     * @param caller that will receive result once the payment is finished.
     * @param callback instance of [PaymentCallback] that will be notified when payment result is ready.
     * @return [ActivityResultLauncher] that should be used to perform a payment using
     * [performTransaction()].
     */
    @JvmStatic
    fun registerForPaymentResult(
        caller: ActivityResultCaller,
        callback: PaymentCallback,
    ): ActivityResultLauncher<Intent> {
        return caller.registerForActivityResult(PaymentResultContract(), PaymentCallbackAdapter(callback))
    }

    /**
     * Sets the authentication service class to be used by IPP SDK.
     *
     * See [com.adyen.ipp.api.authentication.MerchantAuthenticator] for further reference.
     *
     * @param authServiceClass a class that inherits from [MerchantAuthenticationService]
     *
     * @throws IllegalArgumentException if `authServiceClass` does not inherit from [MerchantAuthenticationService] or it's not present in the app manifest.
     */
    @JvmStatic
    fun <T : MerchantAuthenticationService> setAuthenticationServiceClass(authServiceClass: Class<T>) {
        // The generic bound covers Kotlin callers. This check still catches a raw Class passed
        // from Java, where the bound is erased.
        if (!MerchantAuthenticationService::class.java.isAssignableFrom(authServiceClass)) {
            throw IllegalArgumentException("Provided class must inherit `MerchantAuthenticationService`.")
        }
        // applicationContext is lateinit and assigned in initialize. Calling this before
        // initialize throws UninitializedPropertyAccessException.
        val possibleIntent = Intent(applicationContext, authServiceClass)
        // The result is empty when the class is not declared as a service in the manifest.
        val services = applicationContext.packageManager.queryIntentServices(possibleIntent, 0)
        if (services.isEmpty()) {
            throw IllegalArgumentException("Provided class is not declared in the manifest or cannot be resolved by the system.")
        }
        this.authServiceIntent = possibleIntent
    }

    /**
     * Prepares the card reader for quicker transaction processing.
     * Keep in mind that this operation can take some time to finish.
     */
    @JvmStatic
    suspend fun warmUp(): Result<Unit> {
        return withInitializedService { warmUp() }
    }

    internal suspend fun ensureServiceBound(): IppResult<Unit, Exception> {
        return bindMutex.withLock {
            // In the fold below, the TimeoutCancellationException branch must stay above the
            // CancellationException branch. Otherwise a foreground timeout would be rethrown as a
            // cancellation instead of returned as a PosBindingException.
            runCatching {
                // The bind is attempted only from Disconnected; any other state skips straight to
                // success. bindMutex keeps two callers from binding at the same time.
                if (serviceClient.messengerClient.state.value == BindingContract.BindingState.Disconnected) {
                    logger.d("IPP.InPersonPayments", "Attempt to bind to the remote service.")
                    // shortTimeout covers both waiting for RESUMED and the bind call. If the app
                    // stays in the background longer than that, the call fails with the foreground
                    // message.
                    withTimeout(TimeoutDefaults.shortTimeout.milliseconds) {
                        // Binding is only possible while the app is in the foreground.
                        lifecycleOwner.withResumed {
                            val bound = serviceClient.handleIntent(applicationContext, authServiceIntent)
                            if (!bound) {
                                logger.e("IPP.InPersonPayments", "Remote service binding failed.")
                                throw IllegalStateException("System bind returned false.")
                            }
                            logger.i("IPP.InPersonPayments", "Remote service binding executed.")
                        }
                    }
                }
            }.fold(
                onSuccess = { Ok(it) },
                onFailure = {
                    when (it) {
                        is TimeoutCancellationException -> Err(
                            PosBindingException(
                                "Waiting for the app to enter the foreground timed out " +
                                        "after `${TimeoutDefaults.shortTimeout.milliseconds}`. SDK can only be initialized in the foreground.",
                                it,
                            )
                        )

                        is CancellationException -> throw it

                        else -> Err(
                            PosBindingException(
                                "Cannot bind to the remote service. Reason: ${it.message}",
                                it,
                            )
                        )
                    }
                }
            )
        }
    }

    internal suspend fun <T> executeWithBoundService(
        block: suspend InPersonPaymentsClient.() -> IppResult<T, Throwable>
    ): IppResult<IppResult<T, Throwable>, Exception> {
        return runCatching {
            // longTimeout limits how long the operation has to run over an active connection.
            serviceClient.withActiveConnection(TimeoutDefaults.longTimeout.milliseconds) {
                serviceClient.block()
            }
        }.fold(
            onSuccess = { Ok(it) },
            onFailure = {
                when {
                    // TimeoutCancellationException is a subclass of CancellationException, so it
                    // has to be excluded here. A timeout from withActiveConnection becomes a
                    // PosBindingException. Any other cancellation is rethrown so the caller's
                    // coroutine still cancels.
                    it is CancellationException && it !is TimeoutCancellationException -> throw it
                    else -> Err(
                        PosBindingException(
                            if (it is TimeoutCancellationException) {
                                StringBuilder()
                                    .append("This can be caused by a restrictive ")
                                    .append("background activity policy on your device. Please ensure background activity is enabled for the app ")
                                    .append("by checking the following settings:\n")
                                    .append("1. Device Settings -> System -> Performance -> Background APP Management: Add the app to the list of allowed applications.\n")
                                    .append("2. Open app's settings -> App Battery Usage: Mark as `Unrestricted`.\n")
                                    .append("Note: The location of these settings can vary from device to device. ")
                                    .append("For more detailed instructions for your specific phone, please visit: https://dontkillmyapp.com/")
                                    .toString()
                            } else {
                                "Cannot bind to the remote service."
                            },
                            it,
                        )
                    )
                }
            }
        )
    }

    internal suspend fun <T> withInitializedService(
        block: suspend InPersonPaymentsClient.() -> IppResult<T, Throwable>
    ): Result<T> {
        // When sdkInitialized is false, the call fails here without binding. That
        // IppNotInitializedException passes through mapError unchanged.
        val result: IppResult<IppResult<T, Throwable>, Exception> = if (!sdkInitialized) {
            Err(IppNotInitializedException("IPP SDK is not initialized. State: `${initializationState.value}`."))
        } else {
            ensureServiceBound()
                .andThen { executeWithBoundService(block) }
        }
        result.onFailure {
            logger.e(
                "IPP.InPersonPayments",
                "Cannot execute with active binding connection.",
                it
            )
        }
        // Failures of the operation itself surface as exceptions from the inner result.
        val unwrapped: IppResult<T, Throwable> = result.mapBoth(
            success = { inner ->
                try {
                    // getOrThrow rethrows the operation's own error, and the catch turns it back
                    // into Err. Binding errors and operation errors then go through the same
                    // mapError below.
                    Ok(inner.getOrThrow())
                } catch (e: Throwable) {
                    Err(e)
                }
            },
            failure = { Err(it) },
        )
        return unwrapped.mapError { error ->
            when (error) {
                is IppNotInitializedException -> error
                is PosBindingException -> {
                    // A binding failure after a successful initialize moves the observable state
                    // to FailedInitialization. sdkInitialized stays true, so the next call tries
                    // to bind again.
                    initializationState.emit(
                        InitializationState.FailedInitialization(
                            listOf(
                                InitializationFailure.BindingFailure(
                                    error.message
                                )
                            )
                        )
                    )
                    IppNotInitializedException(
                        "Could not bind to the remote service in time.",
                        error,
                    )
                }

                else -> {
                    logger.e(
                        "IPP.InPersonPayments",
                        "Unknown Exception caught ",
                        error
                    )
                    // Any error that is neither a binding failure nor a not-initialized error is
                    // returned as IppNotInitializedException, with the original error as its
                    // cause. This includes errors from the requested operation itself.
                    IppNotInitializedException(cause = error)
                }
            }
        }.toKotlinResult()
    }

    /**
     * The remote service's binding failure as the API names it. The exception itself is
     * [PosBindingException], whose static Companion field holds this class's companion.
     */
    class IppServiceBindingException private constructor() {
        companion object
    }

    @VisibleForTesting
    internal fun initialize(context: Context) {
        logger.i("IPP.InPersonPayments", "SDK initialization invoked.")
        lifecycleOwner.lifecycleScope.launch {
            // initMutex serializes overlapping initialize calls. Only the first call that succeeds
            // sets sdkInitialized, and later calls return the duplicate-init error.
            val setupResult: IppResult<Unit, Throwable> = initMutex.withLock {
                if (sdkInitialized) {
                    Err(IllegalArgumentException("Duplicate init call."))
                } else {
                    applicationContext = context.applicationContext
                    // verify can report several failures; only the first one is carried on.
                    initializationRequirementsFactory(applicationContext).verify()
                        .mapError { failures -> failures.first() }
                        .andThen {
                            // A service set through setAuthenticationServiceClass takes precedence.
                            val resolvedService =
                                if (InPersonPayments::authServiceIntent.isInitialized) {
                                    // Set earlier by setAuthenticationServiceClass, which needs
                                    // applicationContext. That means it can only have been set
                                    // after initialize has stored the context.
                                    authServiceIntent
                                } else {
                                    findAuthService(applicationContext)
                                }

                            // A null result means there was no service set through
                            // setAuthenticationServiceClass and none found in the manifest. The
                            // failure branch below reports it.cause ?: it, so the
                            // MissingAuthenticationServiceException becomes the reported failure,
                            // not its wrapper.
                            if (resolvedService != null) {
                                authServiceIntent = resolvedService
                                Ok(Unit)
                            } else {
                                Err(
                                    IppNotInitializedException(
                                        cause = MissingAuthenticationServiceException(
                                            applicationContext.packageName
                                        )
                                    )
                                )
                            }
                        }
                        .andThen { ensureServiceBound() }
                        .onSuccess {
                            // This is set only after requirements, service resolution and binding
                            // have all succeeded, and while initMutex is held. Until then, every
                            // public call returns IppNotInitializedException.
                            sdkInitialized = true
                            with(ProcessLifecycleOwner.get()) {
                                logger.d(
                                    "IPP.InPersonPayments",
                                    "Registering lifecycle observer in the Dispatchers.Main dispatcher."
                                )
                                // Lifecycle observers must be added on the main thread.
                                // Main.immediate runs at once when already there, and dispatches
                                // otherwise.
                                lifecycleScope.launch(Dispatchers.Main.immediate) {
                                    lifecycle.addObserver(appLifecycleListener)
                                }
                            }
                        }
                }
            }
            // This runs after initMutex is released. The state emission and logging do not hold up
            // other initialize calls.
            setupResult.mapBoth(
                success = {
                    initializationState.emit(InitializationState.SuccessfulInitialization)
                    logger.i("IPP.InPersonPayments", "SDK setup finished.")
                },
                failure = {
                    logger.e("IPP.InPersonPayments", "SDK setup failed.", it)
                    initializationState.emit(
                        InitializationState.FailedInitialization(
                            listOf((it as? InitializationFailureException)?.failure ?: InitializationFailure.Other(it.cause ?: it))
                        )
                    )
                },
            )
        }
    }
}

/*
 * This bound service takes IPC messages from clients and hands each one to an IpcPaymentsHandler.
 * Its collaborators are resolved through property delegates from IppContainer, and the logger
 * comes from LoggerContainer. onCreate initializes AppContainer and resolves the
 * MonitoringManager. onBind then builds the handler, starts authentication handling if requested,
 * sends the initialized event and logs timings. onUnbind calls the coordinator's a() and stops
 * authentication handling. Messages that arrive before the first onBind get no reply, because the
 * handler is still null.
 */
package com.adyen.ipp.api

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import androidx.core.content.IntentCompat
import com.adyen.ipp.authentication.AuthenticationHandler
import com.adyen.ipp.core.api.android.ipc.MessengerService
import com.adyen.ipp.core.api.android.ipc.ProcessEntryPoint
import com.adyen.ipp.core.api.android.ipc.ProcessEntryPointInitializer
import com.adyen.ipp.core.api.automation.AutomationEventManager
import com.adyen.ipp.core.api.automation.sendInitializedEvent
import com.adyen.ipp.core.api.di.AppContainer
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.propertyDelegateProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.di.LoggerContainer
import com.adyen.ipp.core.logging.api.performance
import com.adyen.ipp.di.IppContainer
import com.adyen.ipp.ipc.InPersonPaymentsRemote
import com.adyen.ipp.logging.LoggingExceptionHandler
import com.adyen.ipp.maa.api.MonitoringManager
import com.adyen.ipp.pos.IpcPaymentsHandler
import com.adyen.ipp.startup.StartupCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.TimeSource

private const val TAG = "IPP.InPersonPaymentsService"
/**
 * If the bind intent carries this extra, it must hold a Parcelable that is also an
 * InPersonPaymentsRemote, or onBind throws.
 */
private const val EXTRA_TEST_REMOTE_IMPL = "com.adyen.ipp.ipc.EXTRA_TEST_REMOTE_IMPL"
private const val EXTRA_AUTH_SERVICE_INTENT = "com.adyen.ipp.ipc.EXTRA_AUTH_SERVICE_INTENT"

public class InPersonPaymentsService : MessengerService(), ProcessEntryPoint {
    init {
        // Reference the initializer object so it is loaded with this entry point
        ProcessEntryPointInitializer
    }

    /**
     * Taken when the instance is constructed, so the onBind log can report how long ago the
     * service was created.
     */
    private val createdAt = TimeSource.Monotonic.markNow()

    /**
     * This scope is looked up by the name "application_scope"; the other delegates here pass an
     * empty name.
     */
    private val coroutineScope: CoroutineScope by IppContainer.instance.propertyDelegateProvider(
        CoroutineScope::class,
        "application_scope",
        Container.Direction.Downwards,
    )
    private val startupCoordinator: StartupCoordinator by IppContainer.instance.propertyDelegateProvider(
        StartupCoordinator::class,
        "",
        Container.Direction.Downwards,
    )
    private val authenticationHandler: AuthenticationHandler by IppContainer.instance.propertyDelegateProvider(
        AuthenticationHandler::class,
        "",
        Container.Direction.Downwards,
    )
    private val loggingExceptionHandler: LoggingExceptionHandler by IppContainer.instance.propertyDelegateProvider(
        LoggingExceptionHandler::class,
        "",
        Container.Direction.Downwards,
    )
    private val logger: Logger by LoggerContainer.propertyDelegateProvider(
        Logger::class,
        "",
        Container.Direction.Downwards,
    )

    /**
     * Stays null until onBind has built a handler, and each later bind replaces it.
     */
    internal var inPersonPaymentsHandler: IpcPaymentsHandler? = null

    override suspend fun handleMessageRequest(
        uniqueId: Int,
        typeId: Int,
        data: Bundle,
        reply: (Bundle) -> Unit,
    ) {
        // Launching in the shared scope lets this method return at once. reply is called only when
        // the handler exists and returns a non-null Bundle.
        coroutineScope.launch {
            inPersonPaymentsHandler?.handleMessage(typeId, data)?.let(reply)
        }
    }

    @Suppress("ForbiddenMethodCall")
    override fun onBind(intent: Intent): IBinder? = super.onBind(intent)?.also {
        val startedAt = TimeSource.Monotonic.markNow()
        // Service was bound to a client, stop any active startup procedures
        // stop: the first of the coordinator's two native entry points, a(), starts and b() stops
        startupCoordinator.b()
        // The test extra takes priority over the container's remote. If the extra is present but
        // null, requireNotNull throws; if it is the wrong type, error throws.
        val inPersonPaymentsRemote = if (intent.hasExtra(EXTRA_TEST_REMOTE_IMPL)) {
            requireNotNull(
                IntentCompat.getParcelableExtra(
                    intent,
                    EXTRA_TEST_REMOTE_IMPL,
                    Parcelable::class.java,
                ),
            ) as? InPersonPaymentsRemote
                ?: error("$EXTRA_TEST_REMOTE_IMPL must be an InPersonPaymentsRemote")
        } else {
            val remote: InPersonPaymentsRemote by IppContainer.instance.propertyDelegateProvider(
                InPersonPaymentsRemote::class,
                "",
                Container.Direction.Downwards,
            )
            remote
        }
        inPersonPaymentsHandler = IpcPaymentsHandler(remote = inPersonPaymentsRemote)
        // Authentication handling starts only when the bind intent includes an auth service
        // Intent; onUnbind stops it.
        IntentCompat.getParcelableExtra(
            intent,
            EXTRA_AUTH_SERVICE_INTENT,
            Intent::class.java,
        )?.let { serviceIntent ->
            authenticationHandler.startHandling(
                context = this,
                authServiceIntent = serviceIntent,
            )
        }
        // The initialized event is sent only in the success case of getInstance.
        AutomationEventManager.getInstance(this).onSuccess {
            it.sendInitializedEvent()
        }
        // Two spans are logged. For example, "Initialized in 40ms (service created 2s ago)" means
        // this setup took 40ms and construction happened 2s earlier.
        val message = "Initialized in ${startedAt.elapsedNow()} (service created ${createdAt.elapsedNow()} ago)."
        logger.performance(message)
        logger.d(TAG, message)
        // This replaces the process-wide default handler for uncaught exceptions on every thread,
        // and it is set again on each bind.
        Thread.setDefaultUncaughtExceptionHandler(loggingExceptionHandler)
    }

    override fun onCreate() {
        super.onCreate()
        // The container is initialized first, before the MonitoringManager lookup below.
        AppContainer.initialize(context = this)
        // Resolve the MonitoringManager so it is created when the service starts
        val monitoringManager: MonitoringManager by IppContainer.instance.propertyDelegateProvider(
            MonitoringManager::class,
            "",
            Container.Direction.Downwards,
        )
        // Only reading the delegate performs the lookup; the value is not used otherwise.
        monitoringManager
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // All clients have unbound, start the startup procedures
        startupCoordinator.a()
        authenticationHandler.stopHandling(this)
        // Android uses the superclass result to decide whether onRebind is called on a later bind.
        return super.onUnbind(intent)
    }
}

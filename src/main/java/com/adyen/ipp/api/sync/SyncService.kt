package com.adyen.ipp.api.sync

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.adyen.ipp.core.R
import com.adyen.ipp.core.api.android.ipc.ProcessEntryPoint
import com.adyen.ipp.core.api.android.ipc.ProcessEntryPointInitializer
import com.adyen.ipp.core.api.di.AppContainer
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.propertyDelegateProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.di.LoggerContainer
import com.adyen.ipp.pos.SyncDelegateJob
import com.adyen.ipp.sync.SyncServiceDelegate
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.github.michaelbull.result.runCatching
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A [Service] dedicated for sync execution without any use of [android.app.job.JobService].
 *
 * The service operates in two modes:
 *  - **Basic service** — started via [startAsBasicService], runs in the background without
 *    requiring a foreground declaration. The process can be killed by the OS when it needs
 *    resources.
 *  - **Foreground service** — started via [startAsForegroundService], promotes itself to a
 *    foreground service and displays a persistent notification during sync.
 *
 * Host applications can opt out of foreground service usage by removing the following
 * permissions from their manifest using `tools:node="remove"`:
 *  - android.permission.FOREGROUND_SERVICE
 *  - android.permission.FOREGROUND_SERVICE_DATA_SYNC
 *
 * When those permissions are removed, [startAsForegroundService] returns an error.
 *
 * Use it only for SDK's API 26+, ([Build.VERSION_CODES.O]), because it utilizes [Context.startForegroundService]
 */
internal class SyncService : Service(), ProcessEntryPoint {

    /**
     * This sits above the delegate property, so the initializer object is loaded before the
     * delegate is constructed.
     */
    init {
        // Loads the process entry point initializer object.
        ProcessEntryPointInitializer
    }

    /** A backing object which holds the generic service's sync state */
    private val delegate = SyncServiceDelegate(this, "SyncService")

    /**
     * A logger object for standard log flow communication.
     */
    private val logger: Logger by LoggerContainer.propertyDelegateProvider(
        Logger::class, "", Container.Direction.Downwards
    )

    /**
     * Resolves which icon resource ID should be used in the foreground service notification.
     */
    private val notificationIconProvider = NotificationIconProvider(this)

    override fun onCreate() {
        super.onCreate()
        AppContainer.initialize(delegate.context)
        delegate.lazyLogger.value.d(delegate.tag, "Service created.")
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Serializes the check-then-launch on delegate.job, so overlapping start commands cannot
     * launch two syncs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) =
        synchronized(this) {
            // A null intent or a missing or false extra yields true, so a basic start always
            // launches the sync. Only a requested promotion that fails blocks the launch, and that
            // path has already called stopSelf.
            val wasPromoted = intent?.getBooleanExtra(EXTRA_FOREGROUND_MODE, false)
                ?.takeIf { isRequested -> isRequested }
                ?.run { promoteToForeground() }
                ?: true

            if (wasPromoted) {
                // Further start commands during a sync neither restart it nor start a second one.
                if (delegate.job?.isActive != true) {
                    // The service stops itself when the job ends, whether it succeeded or not.
                    delegate.job = delegate.scope.launch(block = SyncDelegateJob(delegate, ::stopSelfOnDone, null))
                }
            }

            // The base implementation returns START_STICKY, so a killed service can be restarted
            // with a null intent, which the check above treats as basic mode.
            super.onStartCommand(intent, flags, startId)
        }

    /**
     * Stopping here tears the service down, and onDestroy then cancels any running sync.
     */
    override fun onTimeout(startId: Int) {
        logger.e("SyncService", "Service timed out.")
        stopSelf()
    }

    override fun onDestroy() {
        // Cancelling here means a sync never outlives the service instance.
        delegate.job?.cancel()
        delegate.job = null
        delegate.scope.cancel()
        delegate.lazyLogger.value.d(delegate.tag, "Service destroyed.")

        super.onDestroy()
    }

    companion object {

        /**
         * A companion starter function for [SyncService] that starts the service as a foreground service.
         *
         * The foreground service promotion occurs in [SyncService.onStartCommand].
         *
         * Requires the [android.permission.FOREGROUND_SERVICE] permission (and
         * [android.permission.FOREGROUND_SERVICE_DATA_SYNC] on API 34+). If those permissions are not
         * present a permission error is captured in the [Result].
         */
        fun Context.startAsForegroundService(): Result<Unit, Throwable> =
            runCatching {
                val sdkVersion = Build.VERSION.SDK_INT
                // This is checked at runtime because a host may strip the permission from its
                // manifest, and starting the service without it would fail.
                if (checkSelfPermission(Manifest.permission.FOREGROUND_SERVICE) != PackageManager.PERMISSION_GRANTED) {
                    error("FOREGROUND_SERVICE permission is required but was removed!")
                }
                // The data-sync type permission is only enforced from API 34 onward.
                if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    checkSelfPermission(Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    error("FOREGROUND_SERVICE_DATA_SYNC permission is required but was removed!")
                }
                // Once started this way, the service must call startForeground shortly afterwards;
                // promoteToForeground does that in onStartCommand. A null return means no matching
                // service was found.
                val foreground = startForegroundService(
                    Intent(this, SyncService::class.java).putExtra(EXTRA_FOREGROUND_MODE, true)
                )
                if (foreground != null) Unit else error("Foreground service was not started!")
            }

        /**
         * A companion starter function for [SyncService] that starts the service as a basic
         * (non-foreground) service. The OS may kill the process under memory pressure.
         */
        fun Context.startAsBasicService(): Result<Unit, Throwable> =
            runCatching {
                // On API 26+ this throws when the app is in the background; runCatching turns that
                // into an Err.
                val basic = startService(Intent(this, SyncService::class.java))
                if (basic != null) Unit else error("Service was not started!")
            }

        /**
         * A companion stopper function for [SyncService] that stops the service.
         */
        fun Context.stopService(): Result<Unit, Throwable> =
            runCatching {
                // This resolves to Context's member stopService(Intent), not to this extension.
                // Its Boolean result is ignored, so stopping a service that is not running still
                // succeeds.
                stopService(Intent(this, SyncService::class.java))
                Unit
            }
    }

    /**
     * Promotes the service to a foreground service by creating a notification channel and
     * starting the foreground notification.
     *
     * @return `true` if the promotion succeeded, `false` otherwise.
     */
    private fun promoteToForeground(): Boolean {
        val result = runCatching {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Re-creating an existing channel only updates its name and description, so
            // user-changed importance survives each promotion.
            val channel = NotificationChannel(
                SYNC_CHANNEL_ID,
                getString(R.string.ippm_notification_sync_channel_name),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description =
                    getString(R.string.ippm_notification_sync_channel_description)
            }
            manager.createNotificationChannel(channel)

            val notification = NotificationCompat.Builder(this, SYNC_CHANNEL_ID)
                .setContentTitle(getString(R.string.ippm_notification_sync_content_title))
                .setContentText(getString(R.string.ippm_notification_sync_content_text))
                .setSmallIcon(notificationIconProvider.resolve(applicationInfo.icon))
                .build()

            // The data-sync type must match the type declared for this service in the manifest.
            ServiceCompat.startForeground(
                this@SyncService, SYNC_SERVICE_NOTIFICATION_ID, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        }

        result.onSuccess {
            logger.d("SyncService", "Service successfully promoted to foreground.")
        }

        result.onFailure { exception ->
            logger.e("SyncService", "Cannot promote sync service to foreground service.", exception)
            // The service was started with startForegroundService but never became foreground, so
            // it stops instead of lingering.
            stopSelf()
        }

        // On success the value is Unit, which is non-null; on failure get() returns null.
        return result.get() != null
    }

    /**
     * Stops the service once the sync job has finished.
     */
    private fun stopSelfOnDone(succeeded: Boolean) = stopSelf()
}

package com.adyen.ipp.api.sync

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.adyen.ipp.core.api.android.ipc.ProcessEntryPoint
import com.adyen.ipp.core.api.android.ipc.ProcessEntryPointInitializer
import com.adyen.ipp.core.api.di.AppContainer
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.pos.SyncDelegateJob
import com.adyen.ipp.sync.SyncServiceDelegate
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A [JobService] which performs the sync whenever a validated internet connection is available.
 *
 * The job runs its [delegate] job.
 */
internal class SyncJobService : JobService(), ProcessEntryPoint {

    /**
     * This sits above the delegate property, so the initializer object is loaded before the
     * delegate is constructed.
     */
    init {
        // Loads the process entry point initializer object.
        ProcessEntryPointInitializer
    }

    /** A backing object which holds the service's sync state */
    private val delegate = SyncServiceDelegate(this, "SyncJobService")

    override fun onCreate() {
        super.onCreate()
        AppContainer.initialize(delegate.context)
        delegate.lazyLogger.value.d(delegate.tag, "Service created.")
    }

    override fun onDestroy() {
        delegate.job?.cancel()
        delegate.job = null
        delegate.scope.cancel()
        delegate.lazyLogger.value.d(delegate.tag, "Service destroyed.")

        super.onDestroy()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        // jobFinished's second argument asks for a reschedule, so a failed sync is retried using
        // the exponential backoff from buildJobInfo (10, 20, 40 minutes…).
        val onFinished: (Boolean) -> Unit = { succeeded -> jobFinished(params, !succeeded) }
        // A run is still in progress: false tells JobScheduler this invocation is already done,
        // and the running job continues untouched.
        if (delegate.job?.isActive == true) {
            return false
        }
        delegate.job = delegate.scope.launch(block = SyncDelegateJob(delegate, onFinished, null))
        // True keeps the job's wakelock held until onFinished calls jobFinished.
        return true
    }

    /**
     * True asks JobScheduler to reschedule when it stops a running sync, for example when the
     * validated network is lost.
     */
    override fun onStopJob(params: JobParameters): Boolean =
        delegate.job?.isActive == true

    companion object {

        /**
         * JobScheduler IDs are shared across the whole app UID, so any other job using 1001 would
         * replace or cancel this one.
         */
        private const val SYNC_JOB_ID = 1001

        /**
         * A companion scheduler function for [SyncJobService] that schedules a job once.
         */
        fun Context.scheduleJob(jobScheduler: JobScheduler): Result<Unit, Throwable> =
            runCatching {
                // An already pending job counts as success and is left alone, because scheduling
                // the same ID again would replace it.
                val pendingJob = jobScheduler.getPendingJob(SYNC_JOB_ID)
                val status = if (pendingJob != null) JobScheduler.RESULT_SUCCESS else {
                    val job = buildJobInfo()
                    jobScheduler.schedule(job)
                }

                if (status == JobScheduler.RESULT_SUCCESS) {
                    Unit
                } else {
                    // Throws inside runCatching, so the caller receives it as an Err instead of an
                    // exception.
                    error("Couldn't start a sync job, result failure.")
                }
            }

        /**
         * A companion function for [SyncJobService] which cancels the sync job.
         */
        fun JobScheduler.cancelScheduledJob(): Unit =
            cancel(SYNC_JOB_ID)

        /** A job info builder that builds a single job with a predefined host [appContext] */
        internal fun Context.buildJobInfo(): JobInfo = let { appContext ->
            JobInfo.Builder(SYNC_JOB_ID, ComponentName(appContext, SyncJobService::class.java))
                .setRequiredNetwork(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        .build()
                )
                .setBackoffCriteria(backoffDelay.inWholeMilliseconds, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                .build()
        }
    }
}

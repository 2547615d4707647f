/*
 * Startup agent whose name and onProcessing work run in native code, built in the same two steps:
 * the four constructor arguments go to a native builder, and its array, with this, goes to a
 * native applier. The nullable fields, including the Lazy for the job scheduler, carry the
 * dependencies for the native companion functions a, b and c, each of which takes the agent
 * explicitly. jobSchedulerInitializer wraps c so the scheduler is fetched only when the returned
 * lambda runs.
 */
package com.adyen.ipp.sync

import android.app.job.JobScheduler
import android.content.Context
import com.adyen.ipp.api.internal.payment.TransactionStateHandler
import com.adyen.ipp.core.api.startup.StartupAgent
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.ConnectivityStateHandler
import ipp_pm.Loader
import kotlin.Lazy

/**
 * Startup agent for the sync service
 */
internal class SyncServiceStartupAgent : StartupAgent {

    @JvmField
    var context: Context? = null

    @JvmField
    var transactionStateHandler: TransactionStateHandler? = null

    @JvmField
    var connectivityStateHandler: ConnectivityStateHandler? = null

    @JvmField
    var logger: Logger? = null

    @JvmField
    var jobSchedulerLazy: Lazy<*>? = null

    constructor(
        context: Context,
        transactionStateHandler: TransactionStateHandler,
        connectivityStateHandler: ConnectivityStateHandler,
        logger: Logger
    ) {
        val os = `$ipp_pm$Be74cab07`(context, transactionStateHandler, connectivityStateHandler, logger)
        `$ipp_pm$Ee74cab07`(this, os)
    }

    override val name: String
        external get

    override suspend external fun onProcessing()

    companion object {

        init {
            Loader.l(422578042)
        }

        @JvmStatic
        private external fun `$ipp_pm$Be74cab07`(
            context: Context,
            transactionStateHandler: TransactionStateHandler,
            connectivityStateHandler: ConnectivityStateHandler,
            logger: Logger
        ): Array<Any?>

        // Supplies the job scheduler on demand
        @JvmStatic
        private fun jobSchedulerInitializer(agent: SyncServiceStartupAgent): () -> JobScheduler {
            // The lambda captures the agent and calls c on every invocation. Nothing is cached
            // here, so repeated calls repeat the lookup unless the lambda sits behind a Lazy.
            return { c(agent) }
        }

        @JvmStatic
        private external fun `$ipp_pm$Ee74cab07`(target: Any?, values: Any?)

        @JvmStatic
        external fun a(agent: SyncServiceStartupAgent)

        @JvmStatic
        external fun b(agent: SyncServiceStartupAgent)

        @JvmStatic
        external fun c(agent: SyncServiceStartupAgent): JobScheduler
    }
}

/*
 * Runs a sync pass through native code behind the SyncOrchestrator interface. The constructor
 * sends the coordinator and logger to a native builder and hands the resulting array, with this,
 * to a native applier, leaving the three nullable fields to native code. run() wraps a() for
 * suspending callers. ExceptionHandler is a coroutine context element that routes uncaught
 * coroutine exceptions to native code with the orchestrator attached.
 */
package com.adyen.ipp.sync

import com.adyen.ipp.api.internal.sync.TransactionSyncCoordinator
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.pos.SyncDelegateJob
import ipp_pm.Loader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class DefaultSyncOrchestrator : SyncOrchestrator {

    @JvmField
    var coordinator: TransactionSyncCoordinator? = null

    @JvmField
    var logger: Logger? = null

    @JvmField
    var exceptionHandler: ExceptionHandler? = null

    constructor(
        coordinator: TransactionSyncCoordinator,
        logger: Logger
    ) {
        val os = `$ipp_pm$B9be8b66d`(coordinator, logger)
        `$ipp_pm$E9be8b66d`(this, os)
    }

    external override fun a(job: SyncDelegateJob): Any?

    /**
     * One sync pass, in the suspending form that the pos lambdas call: [a] runs it for a job that
     * no service started.
     */
    suspend fun run() {
        // The value a() returns is dropped, so a run() caller learns nothing of the outcome unless
        // a() throws.
        a(SyncDelegateJob(null, {}, null))
    }

    class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        @JvmField val orchestrator: DefaultSyncOrchestrator
    ) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(key) {

        external override fun handleException(context: CoroutineContext, exception: Throwable)

        companion object {

            init {
                Loader.l(-889466524)
            }
        }
    }

    companion object {

        init {
            Loader.l(1225508424)
        }

        @JvmStatic
        private external fun `$ipp_pm$B9be8b66d`(
            coordinator: TransactionSyncCoordinator,
            logger: Logger
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pm$E9be8b66d`(target: Any?, values: Any?)
    }
}

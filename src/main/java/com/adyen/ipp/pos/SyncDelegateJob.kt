package com.adyen.ipp.pos

import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.provideDependency
import com.adyen.ipp.di.IppContainer
import com.adyen.ipp.sync.SyncOrchestrator
import com.adyen.ipp.sync.SyncServiceDelegate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * The sync run that SyncService and SyncJobService launch on their delegate's scope: it hands
 * itself to the SDK's [SyncOrchestrator] and then reports to [onFinished] whether the run ended
 * without an error. [completion] is the continuation slot of the launch form (null there);
 * [delegate] is null for a run that no service started (DefaultSyncOrchestrator.run).
 */
class SyncDelegateJob(
    @JvmField val delegate: SyncServiceDelegate?,
    @JvmField val onFinished: (Boolean) -> Unit,
    @Suppress("unused") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val succeeded = try {
            val orchestrator = IppContainer.instance.provideDependency(
                SyncOrchestrator::class,
                "",
                Container.Direction.Downwards,
            ) ?: error("No SyncOrchestrator is provided.")
            orchestrator.a(this)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
        onFinished(succeeded)
    }
}

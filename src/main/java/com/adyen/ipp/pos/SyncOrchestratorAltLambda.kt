package com.adyen.ipp.pos

import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.adyen.ipp.sync.DefaultSyncOrchestrator

/**
 * Runs the held sync orchestrator when invoked with a client, returning Unit once the run
 * completes.
 */
internal class SyncOrchestratorAltLambda(private val orchestrator: DefaultSyncOrchestrator) {
    suspend operator fun invoke(client: InPersonPaymentsClient): Unit = orchestrator.run()
}

/*
 * Runs the held sync orchestrator when invoked with no arguments, returning Unit.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.sync.DefaultSyncOrchestrator

internal class SyncOrchestratorRunLambda(private val orchestrator: DefaultSyncOrchestrator) {
    suspend operator fun invoke(): Unit = orchestrator.run()
}

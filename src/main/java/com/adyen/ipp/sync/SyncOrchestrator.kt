package com.adyen.ipp.sync

import com.adyen.ipp.pos.SyncDelegateJob

/**
 * Interface for orchestrating sync
 */
interface SyncOrchestrator {

    /**
     * Takes one SyncDelegateJob; DefaultSyncOrchestrator implements it natively with an untyped
     * result.
     */
    fun a(job: SyncDelegateJob): Any?
}

package com.adyen.ipp.maa.api

import com.adyen.ipp.maa.api.model.ThreatModel
import kotlinx.coroutines.flow.SharedFlow

/**
 * Interface for monitoring threats and providing threat snapshots.
 */
interface ThreatMonitor {
    /**
     * Flow of threat model snapshots, representing when threat changes as log events.
     */
    val threatSnapshotFlow: SharedFlow<Set<ThreatModel>>

    /**
     * Notify the threat monitor about a threat that needs to be integrated
     * as a threat model.
     *
     * @param threat the type of threat to notify
     */
    fun notifyThreat(threat: NotifiableThreat)

    /**
     * Start listening and providing ThreatModel snapshots.
     */
    fun startThreatScan()

    /**
     * Stop listening and providing ThreatModel snapshots.
     */
    fun stopThreatScan()

    /**
     * Represents types of threats that can be notified from outside the SDK.
     */
    sealed interface NotifiableThreat {
        /** Offline data has been tampered with. */
        data object OfflineDataTampering : NotifiableThreat
    }
}

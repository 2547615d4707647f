package com.adyen.ipp.maa.api

import kotlinx.coroutines.flow.StateFlow

interface MonitoringManager {
    val pipelineState: StateFlow<PipelineState>

    /**
     * Asks the SDK for the seed data that could be used to warm up the Attestation process.
     *
     * @return TRUE if request was accepted
     */
    suspend fun startWarmUp(): Boolean

    /**
     * Sealed, so a when over pipeline states is exhaustive with Idle and Running.
     */
    sealed interface PipelineState {
        data object Idle : PipelineState
        data class Running(val ids: List<String>) : PipelineState
    }
}

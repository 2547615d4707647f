/*
 * Exposes configuration readiness as a StateFlow that is either NotReady or Ready with the loaded
 * ConfigurationSnapshot, so observers can react when configuration becomes available.
 */
package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot
import kotlinx.coroutines.flow.StateFlow

interface ConfigurationStateHandler {

    val state: StateFlow<ConfigurationState>

    sealed interface ConfigurationState {

        data object NotReady : ConfigurationState

        data class Ready(val snapshot: ConfigurationSnapshot) : ConfigurationState
    }
}

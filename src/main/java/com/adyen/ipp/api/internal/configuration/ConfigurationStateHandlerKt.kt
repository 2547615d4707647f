/*
 * Gives a synchronous read of the current configuration state, returning the snapshot only when it
 * is Ready.
 */
@file:JvmName("ConfigurationStateHandlerKt")

package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler.ConfigurationState
import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot

/**
 * Returns configuration if available,
 * otherwise returns null
 */
internal fun ConfigurationStateHandler.getSnapshotOrNull(): ConfigurationSnapshot? {
    // Reads the value once without collecting, so later state changes are not reflected.
    val configurationState = state.value
    return if (configurationState is ConfigurationState.Ready) {
        configurationState.snapshot
    } else {
        null
    }
}

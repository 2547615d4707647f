/*
 * Keeps focus-related state for an activity: a flow of ScreenFocusState starting from its default,
 * the orientation read from the configuration at construction, and the creation time taken from
 * ActivitySystemTime.
 */
package com.adyen.ipp.ui

import android.content.res.Configuration
import com.adyen.ipp.api.internal.ui.ScreenFocusState
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.coroutines.flow.MutableStateFlow

internal class ActivityFocusHandler(
    private val systemTime: ActivitySystemTime,
    configuration: Configuration,
    val logger: Logger,
) {
    val focusState: MutableStateFlow<ScreenFocusState> = MutableStateFlow(ScreenFocusState())
    /**
     * The -1 is only a placeholder until init runs, which overwrites it with
     * configuration.orientation.
     */
    var orientation: Int = -1
    var lastFocusChangeTime = -1L
    val createdAt = systemTime.currentTimeMillis()

    init {
        orientation = configuration.orientation
    }
}

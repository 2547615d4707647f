package com.adyen.ipp.core.api.di

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Settings for measuring provider creation times.
 */
public object ProviderPerformanceDebug {
    /**
     * Number of decimal places in the formatted duration.
     */
    public const val PERFORMANCE_DECIMALS: Int = 2 // e.g., 1.23ms

    /**
     * Durations at or above this value qualify.
     */
    public val performanceLogThreshold: Duration = 20.milliseconds

    @JvmField
    public var PERFORMANCE_LOG_ENABLED: Boolean = false
}

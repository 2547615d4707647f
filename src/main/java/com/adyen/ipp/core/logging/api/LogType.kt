package com.adyen.ipp.core.logging.api

/**
 * A log class that can be logged to a [Logger].
 */
sealed interface LogType {
    /**
     * The level of the log.
     */
    val level: LogLevel
}

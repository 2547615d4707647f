package com.adyen.ipp.core.logging.api

/**
 * Manages loggers to be used as [Logger] instances.
 */
interface LogManager : Logger {
    /**
     * Adds a receiver to the log pipeline.
     */
    fun registerLogger(logger: Logger)

    /**
     * Unregisters a logger that was registered previously.
     */
    fun unregisterLogger(logger: Logger)
}

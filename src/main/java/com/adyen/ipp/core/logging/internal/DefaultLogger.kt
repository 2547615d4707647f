/*
 * Passes each log to every registered logger, and loggers can be added or removed at any time.
 */
package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogManager
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger

internal class DefaultLogger(initialLoggers: List<Logger>) : LogManager {
    /**
     * Copying into a set drops duplicate instances, so a logger listed twice still gets each log
     * once.
     */
    private val loggers = initialLoggers.toMutableSet()

    override fun log(log: LogType) {
        loggers.forEach { it.log(log) }
    }

    override fun registerLogger(logger: Logger) {
        loggers.add(logger)
    }

    override fun unregisterLogger(logger: Logger) {
        loggers.remove(logger)
    }
}

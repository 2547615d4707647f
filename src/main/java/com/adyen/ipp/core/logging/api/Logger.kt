package com.adyen.ipp.core.logging.api

/**
 * Logger interface.
 */
interface Logger {
    /**
     * Not suspending, so it can be called outside coroutines.
     */
    fun log(log: LogType)
}

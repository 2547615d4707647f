package com.adyen.ipp.core.logging.api

/**
 * A log that can be written to `logcat`.
 */
interface LogcatLog : LogType {
    val tag: String
    val message: String?
    /**
     * Null when the log carries no exception.
     */
    val throwable: Throwable?
}

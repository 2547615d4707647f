package com.adyen.ipp.logging

import com.adyen.ipp.core.logging.api.Logger
import ipp_pm.Loader

/**
 * Setup logger with global exception handler.
 * This allows all uncaught exceptions that are thrown to get captured and added to logs.
 *
 * @property systemUncaughtExceptionHandler the system exception handler
 * @property logger the logger
 */
internal class LoggingExceptionHandler(
    private var systemUncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
    private var logger: Logger
) : Thread.UncaughtExceptionHandler {

    /**
     * Handles an uncaught exception.
     *
     * @param thread The thread with the uncaught exception.
     * @param exception The uncaught exception that caused the crash.
     */
    external override fun uncaughtException(thread: Thread, exception: Throwable)

    /**
     * The external uncaughtException has no Kotlin body, so without this load a call would throw
     * UnsatisfiedLinkError.
     */
    companion object {
        // Compiled into the class's static initializer, so it runs once before any instance is
        // used.
        init {
            // Loads the native implementation of this class
            Loader.l(-325091909)
        }
    }
}

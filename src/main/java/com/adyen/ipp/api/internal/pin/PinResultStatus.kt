/*
 * Gives each PIN screen result code a typed status and a log line. Codes split into data (0),
 * errors (5 to 9 and 18) and cancellations (2 to 4), with insecure-environment cancellations (10
 * to 17) as a nested cancellation group. Each status logs itself through printToLog, at error
 * level for errors and at info level otherwise.
 */
package com.adyen.ipp.api.internal.pin

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i

/**
 * value is the raw result code, fixed per subclass; lookups in PIN_RESULT_STATUSES match on it.
 */
internal sealed class PinResultStatus(open val value: Int) {

    abstract fun printToLog(logger: Logger, tag: String)

    data object Data : PinResultStatus(value = 0) {

        override fun printToLog(logger: Logger, tag: String) {
            logger.i(tag, "PIN Screen had data result")
        }
    }

    /**
     * All error cases share one error-level log that includes the code, e.g. MissingChar logs code
     * 9.
     */
    sealed class Error(override val value: Int) : PinResultStatus(value = value) {

        override fun printToLog(logger: Logger, tag: String) {
            logger.e(tag, "PIN Screen had error result code $value")
        }

        data object InvalidState : Error(value = 5)

        data object InvalidFormat : Error(value = 6)

        data object InvalidParameters : Error(value = 7)

        data object OutOfMemory : Error(value = 8)

        data object MissingChar : Error(value = 9)

        data object GenericError : Error(value = 18)
    }

    /**
     * Cancellation has no shared log, so each direct case writes its own info message.
     */
    sealed class Cancellation(override val value: Int) : PinResultStatus(value = value) {

        data object UserCanceled : Cancellation(value = 2) {

            override fun printToLog(logger: Logger, tag: String) {
                logger.i(tag, "PIN Screen had canceled result")
            }
        }

        data object CanceledProgrammatically : Cancellation(value = 3) {

            override fun printToLog(logger: Logger, tag: String) {
                logger.i(tag, "PIN Screen had canceled programmatically result")
            }
        }

        data object Timeout : Cancellation(value = 4) {

            override fun printToLog(logger: Logger, tag: String) {
                logger.i(tag, "PIN Screen had timed out result")
            }
        }

        /**
         * Insecure cases share one info log with the code, and toCancelReason maps all of them to
         * SecurityCancel.
         */
        sealed class Insecure(override val value: Int) : Cancellation(value = value) {

            override fun printToLog(logger: Logger, tag: String) {
                logger.i(tag, "PIN Screen had insecure result code $value")
            }

            data object DeveloperModeEnabled : Insecure(value = 10)

            data object ScreenshotCapabilityEnabled : Insecure(value = 11)

            data object AccessibilityEnabled : Insecure(value = 12)

            data object FlagSecureDisabled : Insecure(value = 13)

            data object LostFocus : Insecure(value = 14)

            data object ScreenRecordingDetected : Insecure(value = 15)

            data object WindowObscured : Insecure(value = 16)

            data object WindowPartiallyObscured : Insecure(value = 17)
        }
    }
}

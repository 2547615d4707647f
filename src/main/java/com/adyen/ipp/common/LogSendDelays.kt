package com.adyen.ipp.common

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

/**
 * Waits of LogsProcessor before each group upload: the delay after a success, and the cap of the
 * backoff that doubles after each failure.
 */
internal object LogSendDelays {
    val defaultDelay: Duration = 500.milliseconds
    val maxDelay: Duration = 5.minutes
}

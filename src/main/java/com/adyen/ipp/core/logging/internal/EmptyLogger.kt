/*
 * No-op Logger that throws away every log it gets.
 */
package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger

internal object EmptyLogger : Logger {
    override fun log(log: LogType) {
        // Do nothing
    }
}

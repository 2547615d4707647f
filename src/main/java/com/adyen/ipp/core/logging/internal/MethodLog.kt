/*
 * Debug-level Logcat record saying that a named method was called, with optional argument values.
 */
package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogcatLog

internal data class MethodLog(
    override val tag: String,
    val method: String,
    val extra: List<Any?> = emptyList()
) : LogcatLog {
    override val level = LogLevel.Debug
    /**
     * For example, method "start" with extra [1, null] gives "Method called: start (1, null)". An
     * empty extra leaves out the parentheses.
     */
    override val message = "Method called: $method${
        if(extra.isNotEmpty()) {
            " (${extra.joinToString(", ")})"
        } else ""
    }"
    override val throwable: Throwable? = null
}

/*
 * Builds a coroutine exception handler that logs an uncaught failure as an error naming the
 * coroutine.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import kotlinx.coroutines.CoroutineExceptionHandler

internal fun logAndFail(
    tag: String,
    name: String,
    logger: Logger
) = CoroutineExceptionHandler { _, throwable ->
    logger.e(
        tag,
        message = "Coroutine `$name` failed",
        throwable = throwable
    )
    // Rethrown after logging, so the handler does not swallow the failure.
    throw throwable
}

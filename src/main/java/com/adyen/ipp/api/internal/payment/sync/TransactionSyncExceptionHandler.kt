/*
 * Logs any uncaught failure of a holder coroutine through the manager's logger, naming the
 * coroutine by its CoroutineName or "Unknown". As a context element it can be added to a coroutine
 * context with +.
 */
package com.adyen.ipp.api.internal.payment.sync

import com.adyen.ipp.core.logging.api.e
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName

internal class TransactionSyncExceptionHandler(
    private val manager: TransactionSyncManager<*>,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The tag is fixed here, so a subclass that overrides logTag does not change it.
        manager.logger.e("TF.TransactionSyncManager", "Async coroutine for holder '${context[CoroutineName]?.name ?: "Unknown"}' has failed!", exception)
    }
}

/*
 * Builds a coroutine scope from the provider's main dispatcher.
 */
package com.adyen.ipp.api.internal.ui.viewmodel

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

internal class DefaultViewModelCoroutineScope(dispatcherProvider: CoroutineDispatcherProvider) : CoroutineScope {

    /**
     * The immediate variant skips redispatch when already on the main thread, and SupervisorJob
     * stops one failed child from cancelling its siblings.
     */
    override val coroutineContext: CoroutineContext =
        when (val dispatcher = dispatcherProvider.mainDispatcher) {
            is MainCoroutineDispatcher -> dispatcher.immediate
            else -> dispatcher
        } + SupervisorJob()
}

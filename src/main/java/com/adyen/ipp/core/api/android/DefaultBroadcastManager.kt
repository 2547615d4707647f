/*
 * Registers broadcast receivers on the application context. register lets the caller pair each
 * receiver with a filter through a BroadcastRegistry, then registers every collected pair as
 * exported. unregister removes receivers one at a time.
 */
package com.adyen.ipp.core.api.android

import android.content.BroadcastReceiver
import android.content.Context
import androidx.core.content.ContextCompat

internal class DefaultBroadcastManager(
    context: Context,
) : com.adyen.ipp.core.api.android.BroadcastManager {

    @OptIn(InternalIppCoreApi::class)
    override fun register(block: BroadcastManager.RegisterSpec.() -> Unit) {
        val registry = BroadcastRegistry()
        block(registry)
        registry.receiverFilters.forEach { (receiver, filter) ->
            ContextCompat.registerReceiver(
                /* context = */ appContext,
                /* receiver = */ receiver,
                /* filter = */ filter,
                /* flags = */ ContextCompat.RECEIVER_EXPORTED,
            )
        }
    }

    override fun unregister(vararg receivers: BroadcastReceiver?) {
        receivers.forEach {
            // Each receiver gets its own try, so one that was never registered does not stop the
            // rest from being removed.
            try {
                appContext.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                // The receiver was not registered.
            }
        }
    }

    private val appContext = context.applicationContext
}

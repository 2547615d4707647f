package com.adyen.ipp.core.api.android

import android.content.BroadcastReceiver
import android.content.IntentFilter

/**
 * High-level broadcast manager. Unifies broadcast receiver registration
 * and the receiver export flags used for it.
 */
interface BroadcastManager {
    fun register(block: RegisterSpec.() -> Unit)

    fun unregister(vararg receivers: BroadcastReceiver?)

    fun interface RegisterSpec {
        fun BroadcastReceiver.filterBy(filter: IntentFilter)
    }
}

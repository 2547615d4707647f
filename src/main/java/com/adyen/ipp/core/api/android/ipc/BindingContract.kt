/*
 * Exposes the binding state as a flow of Connected, Connecting or Disconnected, next to bind and
 * unbind calls that take a Context.
 */
package com.adyen.ipp.core.api.android.ipc

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.StateFlow

interface BindingContract {
    val state: StateFlow<BindingState>
    fun bind(context: Context, intent: Intent): Boolean
    fun unbind(context: Context)

    sealed interface BindingState {
        data object Connected : BindingState
        data object Disconnected : BindingState
        data object Connecting : BindingState
    }
}

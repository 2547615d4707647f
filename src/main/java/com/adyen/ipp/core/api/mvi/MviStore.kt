/*
 * Declares a store, initialized in a coroutine scope, that receives user actions and exposes an
 * initial UI state alongside a flow of states.
 */
package com.adyen.ipp.core.api.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface MviStore<Action : UserAction, State : UiState> {

    val initialUiState: State

    val uiStateFlow: Flow<State>

    fun initialize(coroutineScope: CoroutineScope, restart: Boolean = false)

    suspend fun onAction(action: Action)
}

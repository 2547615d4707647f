/*
 * Joins the processor and reducer into a store. Actions and initialization are passed straight to
 * the processor, and its results are folded into UI states with scan, starting from the given
 * state. Because scan works per collection, each collector gets the initial state first and then
 * its own fold from that point.
 */
package com.adyen.ipp.t2p.mvi

import com.adyen.ipp.core.api.mvi.MviProcessor
import com.adyen.ipp.core.api.mvi.MviStore
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.i

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

internal class TapToPayStore(
    private val processor: MviProcessor<TapToPayUserAction, TapToPayResult>,
    reducer: TapToPayReducer,
    uiState: TapToPayUiState,
    private val logger: Logger,
) : MviStore<TapToPayUserAction, TapToPayUiState> {

    override val initialUiState: TapToPayUiState = uiState

    // Every result from the processor is folded into the current UI state.
    override val uiStateFlow: Flow<TapToPayUiState> = processor.resultFlow
        .onEach { result ->
            if (result is TapToPayResult.FinalScreen) {
                // Final results are logged before reduction, even when the reducer then ignores
                // them.
                logger.i("SM.TapToPayStore", "Final Screen Retrieved: $result")
            }
        }
        .scan(uiState) { state, result -> reducer.reduce(state, result) }

    /**
     * May suspend until the processor has been initialized.
     */
    override suspend fun onAction(action: TapToPayUserAction) {
        processor.process(action)
    }

    override fun initialize(scope: CoroutineScope, enabled: Boolean) {
        processor.initialize(scope, enabled)
    }

    /**
     * Builds a store from a starting UI state.
     */
    internal fun interface TapToPayStoreProvider {
        fun create(uiState: TapToPayUiState): TapToPayStore
    }
}

/*
 * Folds each TapToPayResult into a new TapToPayUiState, keeping per-screen session ids in order.
 * Action, loading and final results each build a new screen state. Loading results also clear
 * kernel data and set or drop the cancellation-pending transient. Reset returns the initial state,
 * and Exit only raises shouldFinishActivity. Every reduced state is logged verbose, except a final
 * result that is ignored.
 */
package com.adyen.ipp.t2p.mvi

import com.adyen.ipp.core.api.mvi.StateReducer
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.v

internal class TapToPayReducer(
    private val logger: Logger,
) : StateReducer<TapToPayResult, TapToPayUiState> {

    override fun reduce(state: TapToPayUiState, result: TapToPayResult): TapToPayUiState {
        return when (result) {
            is TapToPayResult.ActionRequiredScreen -> {
                // The session id restarts at 1 when the current screen counts as idle. For
                // example, an Idle screen with result id 7 gives 1, while any other screen keeps
                // 7. Kernel data is carried over from the state, not from the result.
                state.copy(
                    screenState = TapToPayUiState.ScreenState.ActionRequired(
                        sessionId = result.sessionId.takeUnless { state.screenState.isIdle } ?: 1,
                        videoName = result.videoName,
                        statusText = result.statusText,
                        sound = result.sound,
                        kernelData = state.kernelData,
                    ),
                )
            }

            is TapToPayResult.LoadingScreen -> {
                // While an action screen is shown, a loading result first clears its kernel data
                // and then replaces the action screen.
                val current = if (state.screenState is TapToPayUiState.ScreenState.ActionRequired) {
                    // Only an ActionRequired screen carries kernel data here, so any other screen
                    // is passed through unchanged.
                    state.copy(screenState = state.screenState.copy(kernelData = null))
                } else {
                    state
                }
                reduceLoading(
                    state = current,
                    loading = TapToPayUiState.ScreenState.Loading(
                        sessionId = result.sessionId,
                        title = result.title,
                        message = result.message,
                    ),
                ).let {
                    // When cancel is enabled the CancellationPending transient is added, otherwise
                    // it is removed, so each loading result decides it afresh.
                    when (result.isCancelEnabled) {
                        true -> it.copy(screenState = it.screenState.withTransient(TapToPayUiState.ScreenState.Transient.CancellationPending))
                        false -> it.copy(screenState = it.screenState.removeTransient(TapToPayUiState.ScreenState.Transient.CancellationPending))
                    }
                }
            }

            is TapToPayResult.FinalScreen -> {
                // Returning here exits reduce directly, so the log in also is skipped and the
                // final result is silently dropped.
                if (!state.shouldShowResultScreen) {
                    return state
                }

                state.copy(
                    screenState = TapToPayUiState.ScreenState.Result(
                        sessionId = result.sessionId,
                        status = result.status,
                        title = result.title,
                        message = result.message,
                        additionalDetails = result.additionalDetails,
                        autoDismissDelay = result.autoDismissDelay,
                        protectTapApps = result.protectTapApps,
                        isInterrupted = result.isInterrupted,
                        requiresReplacementReceipt = result.requiresReplacementReceipt,
                        requiresMerchantReceipt = result.requiresMerchantReceipt,
                        kernelData = result.kernelData,
                    ),
                )
            }

            is TapToPayResult.Reset -> TapToPayInitialState
            is TapToPayResult.Exit -> state.copy(shouldFinishActivity = true)

            is TapToPayResult.PinCancellation -> state
            is TapToPayResult.Sound -> state.withSound(result.sound)
        }.also {
            // Logs the incoming result with a compact view of the resulting state.
            logger.v("SM.TapToPay", "Result=$result, StateDelta=${it.toPerformanceLog()}")
        }
    }

    /**
     * After an action screen, the loading id is one more than the action id, and the result's own
     * id is discarded. For example 5 becomes 6, and MAX_SESSION_ID wraps to 1.
     */
    private fun reduceLoading(state: TapToPayUiState, loading: TapToPayUiState.ScreenState.Loading): TapToPayUiState {
        if (state.screenState is TapToPayUiState.ScreenState.ActionRequired) {
            val newSessionId = when (val lastSessionId = state.screenState.sessionId) {
                State.MAX_SESSION_ID -> 1
                else -> lastSessionId + 1
            }

            return state.copy(
                screenState = loading.copy(sessionId = newSessionId),
            )
        }

        // From any other screen, the loading id given by the result is used as it is.
        return state.copy(screenState = loading)
    }
}

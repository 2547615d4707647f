/*
 * Declares how a result turns a previous UI state into the next one.
 */
package com.adyen.ipp.core.api.mvi

interface StateReducer<in MviResultT : MviResult, PaymentUiStateT : UiState> {

    fun reduce(previousState: PaymentUiStateT, result: MviResultT): PaymentUiStateT
}

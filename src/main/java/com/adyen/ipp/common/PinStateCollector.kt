/*
 * Collects PIN operation states into the payment view model. A Success or an Error is wrapped in
 * the matching PinResultWrapper and passed to handlePinResult; then the pending result is marked
 * consumed and IS_PIN_IN_PROGRESS in savedStateHandle is set to false. Every other state is
 * ignored.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel
import com.adyen.ipp.api.internal.pin.PinOperationState
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import kotlinx.coroutines.flow.FlowCollector

class PinStateCollector<T>(
    val viewModel: PaymentViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a PinOperationState throws ClassCastException here.
        val state = value as PinOperationState
        if (state is PinOperationState.Success) {
            viewModel.handlePinResult(PinResultWrapper.Success(state.pinResult))
            viewModel.showPinHelper.onPinResultConsumed()
            viewModel.savedStateHandle.set("IS_PIN_IN_PROGRESS", false)
        } else if (state is PinOperationState.Error) {
            viewModel.handlePinResult(PinResultWrapper.Error(state.error))
            viewModel.showPinHelper.onPinResultConsumed()
            viewModel.savedStateHandle.set("IS_PIN_IN_PROGRESS", false)
        }
    }
}

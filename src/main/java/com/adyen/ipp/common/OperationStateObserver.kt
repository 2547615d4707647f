/*
 * Collects the view model's PIN helper operation state, passing each emitted value to a
 * PinStateCollector.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel

internal class OperationStateObserver(
    private val viewModel: PaymentViewModel
) {
    suspend fun observe() {
        viewModel.showPinHelper.operationState.collect(
            PinStateCollector<Any?>(viewModel)
        )
    }
}

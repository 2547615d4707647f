/*
 * Maps each cancellation mode to the callback and the cancel reason sent for it, bundled in a
 * wrapper; the file-level JvmName fixes the name Java callers see for the class holding this
 * extension.
 */
@file:JvmName("CancelTransactionUseCaseKt")

package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.CommonTransactionCallbackDto
import com.adyen.ipp.api.internal.payment.model.CancelReason
import com.adyen.ipp.api.internal.payment.model.TransactionCancellationCallbackWrapper
import com.adyen.ipp.api.internal.payment.usecase.CancelTransactionUseCase.CancellationMode

internal fun CancellationMode.toCallbackModel(): TransactionCancellationCallbackWrapper {
    // This when is exhaustive over the sealed modes, so a new mode stops compilation until it is
    // mapped here. UserCancel, UserTimeout and InterfaceError share the OnUserCancel callback and
    // differ only in CancelReason; only SecurityCancel uses OnSecurityCancel.
    return when (this) {
        CancellationMode.UserCancel ->
            TransactionCancellationCallbackWrapper(
                CommonTransactionCallbackDto.OnUserCancel,
                CancelReason.UserCancel
            )
        CancellationMode.UserTimeout ->
            TransactionCancellationCallbackWrapper(
                CommonTransactionCallbackDto.OnUserCancel,
                CancelReason.UserTimeout
            )
        CancellationMode.InterfaceError ->
            TransactionCancellationCallbackWrapper(
                CommonTransactionCallbackDto.OnUserCancel,
                CancelReason.InterfaceError
            )
        CancellationMode.SecurityCancel ->
            TransactionCancellationCallbackWrapper(
                CommonTransactionCallbackDto.OnSecurityCancel,
                CancelReason.SecurityCancel
            )
    }
}

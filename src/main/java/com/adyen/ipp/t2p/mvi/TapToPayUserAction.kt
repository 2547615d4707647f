package com.adyen.ipp.t2p.mvi

import androidx.activity.ComponentActivity
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.core.api.mvi.UserAction
import com.adyen.ipp.t2p.api.TapToPayPaymentInterface
import java.lang.ref.WeakReference

/**
 * What the user (or the kernel on the user's behalf) does on the Tap to Pay screen.
 */
internal sealed interface TapToPayUserAction : UserAction {
    data object AutoDismissPaymentWithResult : TapToPayUserAction
    data object BackPressedOnResultScreen : TapToPayUserAction
    data object ClosePaymentWithResult : TapToPayUserAction
    data object BackPressed : TapToPayUserAction
    data object CancelPayment : TapToPayUserAction
    data object OnFocusLost : TapToPayUserAction
    data object ContactlessAnimationFinished : TapToPayUserAction

    data class StartTransactionWithActivity(
        val request: TransactionRequest,
        val paymentInterface: TapToPayPaymentInterface,
        val reference: WeakReference<ComponentActivity>,
    ) : TapToPayUserAction

    data class PinEntered(val pinResult: PinResultWrapper) : TapToPayUserAction

    /**
     * A message the kernel asks the screen to show.
     */
    class KernelMessage
}

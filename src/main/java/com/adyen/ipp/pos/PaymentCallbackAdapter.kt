/*
 * Adapts a PaymentCallback to an activity-result callback and hands each Result<PaymentResult>
 * straight to onPaymentFinished. Equality and hashing both go through a bound function reference,
 * so two adapters wrapping the same callback compare equal.
 */
package com.adyen.ipp.pos

import androidx.activity.result.ActivityResultCallback
import com.adyen.ipp.api.payment.PaymentCallback
import com.adyen.ipp.api.payment.PaymentResult
import kotlin.Result
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class PaymentCallbackAdapter(val callback: PaymentCallback) : ActivityResultCallback<Result<PaymentResult>>, FunctionAdapter {
    override fun onActivityResult(result: Result<PaymentResult>) {
        callback.onPaymentFinished(result)
    }

    // Bound reference to PaymentCallback.onPaymentFinished, used for equality of adapters.
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1, callback, PaymentCallback::class.java, "onPaymentFinished",
            "onPaymentFinished(Ljava/lang/Object;)V", 0
        )

    override fun equals(other: Any?): Boolean {
        // Any other callback that is also a FunctionAdapter can match, not only this class; the
        // delegates compare by receiver, owner, name and signature.
        if (other is ActivityResultCallback<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}

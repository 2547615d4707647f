/*
 * Sets the payment interface type on the remote when invoked, passing the given type unchanged and
 * returning the remote's untyped Result.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.ipc.InPersonPaymentsRemoteImpl
import com.github.michaelbull.result.Result

internal class PaymentTypeContinuation(private val remote: InPersonPaymentsRemoteImpl) {
    suspend operator fun invoke(paymentInterfaceType: PaymentInterfaceType): Result<*, *> =
        remote.setPaymentInterface(paymentInterfaceType)
}

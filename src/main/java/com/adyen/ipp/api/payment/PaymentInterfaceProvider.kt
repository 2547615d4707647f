package com.adyen.ipp.api.payment

/*
 * This interface defines the API to a payment interface provider.
 *
 */
interface PaymentInterfaceProvider<PaymentInterfaceTypeT : PaymentInterfaceType> {

    /**
     * Create and use on payment flow.
     *
     * @param paymentInterfaceType configuration of the interface object.
     *
     * @return instance of [PaymentInterface] wrapped in [Result].
     */
    suspend fun createWith(paymentInterfaceType: PaymentInterfaceTypeT): Result<PaymentInterface<PaymentInterfaceTypeT>>
}

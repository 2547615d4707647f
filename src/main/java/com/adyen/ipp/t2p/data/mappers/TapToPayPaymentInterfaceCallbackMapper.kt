/*
 * Converts TapToPayCallback values into TransactionCallback values in native code. It has only a
 * default constructor, so the companion loading ipp_pttp is its only setup.
 */
package com.adyen.ipp.t2p.data.mappers

import com.adyen.ipp.api.internal.payment.data.mapping.PaymentInterfaceCallbackMapper
import com.adyen.ipp.api.internal.payment.model.TransactionCallback
import com.adyen.ipp.t2p.engine.TapToPayCallback
import ipp_pttp.Loader

internal class TapToPayPaymentInterfaceCallbackMapper : PaymentInterfaceCallbackMapper<TapToPayCallback> {
    external override fun map(callback: TapToPayCallback): TransactionCallback

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1304531245)
        }
    }
}

package com.adyen.ipp.t2p.data.mappers

import com.adyen.ipp.api.internal.payment.data.mapping.PaymentInterfaceCallbackMapper
import com.adyen.ipp.api.internal.payment.model.TransactionCallback
import com.adyen.ipp.core.api.engine.EngineCallback
import ipp_pttp.Loader

internal class TapToPayPaymentInterfaceCallbackMapper : PaymentInterfaceCallbackMapper {
    /**
     * The result is nullable, so callers must handle a callback that produces no
     * TransactionCallback.
     */
    external override fun map(callback: EngineCallback): TransactionCallback?

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1304531245)
        }
    }
}

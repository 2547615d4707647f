package com.adyen.ipp.api.internal.payment.data.mapping

import com.adyen.ipp.api.internal.payment.model.TransactionCallback
import com.adyen.ipp.core.api.engine.EngineCallback

/**
 * Converts a result from [EngineCallback] to business objects as a [TransactionCallback].
 */
internal interface PaymentInterfaceCallbackMapper<EngineCallbackT : EngineCallback> {
    /**
     * Maps one engine callback of the bound EngineCallback subtype to exactly one
     * TransactionCallback.
     */
    fun map(engineCallback: EngineCallbackT): TransactionCallback
}

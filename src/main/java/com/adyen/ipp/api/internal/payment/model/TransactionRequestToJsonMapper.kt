package com.adyen.ipp.api.internal.payment.model

import org.json.JSONObject

internal interface TransactionRequestToJsonMapper {

    /**
     * Values is passed separately from request.paymentInterfaceConfigValues and may be omitted.
     */
    fun map(request: TransactionRequest, values: PaymentInterfaceConfigValues? = null): Result<JSONObject>
}

package com.adyen.ipp.api.internal.payment.model

import org.json.JSONObject

internal interface TransactionRequestToJsonMapper {

    /**
     * Values is passed separately from request.paymentInterfaceConfigValues and may be omitted.
     */
    // Java implementations (native shells) declare it under this name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("map_T3BZVFY")
    fun map(request: TransactionRequest, values: PaymentInterfaceConfigValues? = null): Result<JSONObject>
}

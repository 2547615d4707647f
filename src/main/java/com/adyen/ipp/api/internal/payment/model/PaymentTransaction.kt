/*
 * Serializable wrapper whose only field is the requested amounts, written under the key
 * AmountsReq.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentTransaction(
    @SerialName("AmountsReq")
    val amountsReq: AmountsReq
)

/*
 * Domain form of a transaction step: commands, optional PaymentResult, required Transaction.
 */
package com.adyen.ipp.api.internal.payment.model

import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.core.api.engine.Command

data class TxDSLResult(
    val commands: List<Command>,
    val result: PaymentResult? = null,
    val transaction: Transaction
)

/*
 * Holds what TransactionResultFromJsonMapper produces from JSON: engine commands, plus an optional
 * Nexo result, transaction model and state string, which defaults to empty.
 */
package com.adyen.ipp.api.internal.payment.model

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.ApiCommandModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo.NexoApiResultModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.TransactionModel

data class TransactionResult(
    val commands: List<ApiCommandModel>,
    val result: NexoApiResultModel? = null,
    val state: String = "",
    val transaction: TransactionModel? = null
)

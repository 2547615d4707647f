/*
 * Serializable transaction response in which every field has a default, so decoding still succeeds
 * when any key is absent.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.response

import com.adyen.ipp.api.internal.payment.model.TransactionType
import kotlinx.serialization.Serializable

/**
 * Amount, cancellable and entry modes stay null when absent, while type, instruction and languages
 * fall back to non-null defaults.
 */
@Serializable
data class TransactionModel(
    val amount: AmountModel? = null,
    val cancellable: Boolean? = null,
    val entryModes: List<EntryModeModel>? = null,
    val transactionType: TransactionType = TransactionType.UNSPECIFIED,
    val additionalInstruction: AdditionalInstructionApi = AdditionalInstructionApi.NONE,
    val cardLanguages: List<String> = emptyList()
)

/*
 * Describes a transaction. Amount, cancellable and entryModes are nullable but have no defaults,
 * so callers must pass them. Card languages default to empty and the instruction to NONE.
 */
package com.adyen.ipp.api.internal.payment.model

data class Transaction(
        val amount: AdyenAmount?,
        val cancellable: Boolean?,
        val entryModes: List<EntryMode>?,
        val transactionType: TransactionType,
        val cardLanguages: List<String> = emptyList(),
        val additionalInstruction: AdditionalInstruction = AdditionalInstruction.NONE
)

/*
 * Converts transaction API models into domain types, turning Nexo results into PaymentResult and
 * transaction models into Transaction. The JvmName fixes the Java class name for these top-level
 * functions.
 */
@file:JvmName("TxDSLResultKt")

package com.adyen.ipp.api.internal.payment.model

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo.NexoApiResultModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.EntryModeModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.TransactionModel
import com.adyen.ipp.api.internal.payment.data.mapping.toAdyenAmount
import com.adyen.ipp.api.payment.PaymentResult

internal fun NexoApiResultModel.toPaymentResult(): PaymentResult {
    return PaymentResultData(
        data = data,
        success = success,
    )
}

/**
 * Amount and entry modes stay null when absent rather than becoming defaults, and the remaining
 * fields are copied across unchanged.
 */
internal fun TransactionModel.toTransaction(): Transaction {
    return Transaction(
        amount = this.amount?.toAdyenAmount(),
        cancellable = this.cancellable,
        entryModes = this.entryModes?.toEntryModes(),
        transactionType = this.transactionType,
        cardLanguages = this.cardLanguages,
        additionalInstruction = this.additionalInstruction.toAdditionalInstructionDomainModel(),
    )
}

internal fun Iterable<EntryModeModel>.toEntryModes(): List<EntryMode> {
    return this.map { it.toEntryMode() }
}

internal fun EntryModeModel.toEntryMode(): EntryMode {
    // There is no else branch, so a new EntryModeModel constant will not compile until it is
    // mapped here.
    return when (this) {
        EntryModeModel.MAGSTRIPE -> EntryMode.MagStripe
        EntryModeModel.CHIP -> EntryMode.Chip
        EntryModeModel.CONTACTLESS -> EntryMode.Contactless
    }
}

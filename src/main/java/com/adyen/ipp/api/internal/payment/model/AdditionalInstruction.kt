/*
 * Maps the API-layer instruction onto the public enum, each value to its same-named value.
 */
package com.adyen.ipp.api.internal.payment.model

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.AdditionalInstructionApi

/**
 * With no else branch, a new AdditionalInstructionApi value breaks compilation until it is mapped
 * here.
 */
internal fun AdditionalInstructionApi.toAdditionalInstructionDomainModel(): AdditionalInstruction = when (this) {
    AdditionalInstructionApi.CARD_NOT_SUPPORTED -> AdditionalInstruction.CARD_NOT_SUPPORTED
    AdditionalInstructionApi.CONTACTLESS_DISABLED -> AdditionalInstruction.CONTACTLESS_DISABLED
    AdditionalInstructionApi.NONE -> AdditionalInstruction.NONE
}

/**
 * What the shopper is asked to do next after a transaction.
 */
enum class AdditionalInstruction {
    NONE,
    CARD_NOT_SUPPORTED,
    CONTACTLESS_DISABLED,
}

package com.adyen.ipp.api.internal.payment.data.api.model.transaction.command

/**
 * The sound that the payment API asks to play with a result; UNKNOWN when it names none.
 */
internal enum class ResultSoundModel {
    UNKNOWN,
}

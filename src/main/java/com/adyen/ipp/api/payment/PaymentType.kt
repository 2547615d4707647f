package com.adyen.ipp.api.payment

import kotlinx.serialization.Serializable

/**
 * The PaymentType of a Nexo payment request (PaymentData.PaymentType), named as the Nexo
 * messages spell it.
 */
@Serializable
enum class PaymentType {
    Normal,
    Refund,
    OneTimeReservation,
    FirstReservation,
    UpdateReservation,
    Completion,
    CashAdvance,
    CashDeposit,
    Recurring,
    Instalment,
    IssuerInstalment,
    PaidOut,
}

/*
 * Each constant serializes under a @SerialName spelled like its own name, so renaming a constant
 * in code leaves the value on the wire unchanged.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nexo PaymentReceipt.DocumentQualifier.
 */
@Serializable
enum class DocumentQualifier {
    @SerialName("SaleReceipt")
    SaleReceipt,
    @SerialName("CashierReceipt")
    CashierReceipt,
    @SerialName("CustomerReceipt")
    CustomerReceipt,
    @SerialName("Document")
    Document,
    @SerialName("Voucher")
    Voucher,
    @SerialName("Journal")
    Journal,
}

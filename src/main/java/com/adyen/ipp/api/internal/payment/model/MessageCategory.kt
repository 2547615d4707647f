/*
 * Names which service, device or event a message header belongs to. The @SerialName on each
 * constant fixes the wire text, so a constant can be renamed in code without changing what is
 * serialized.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nexo MessageHeader.MessageCategory.
 */
@Serializable
enum class MessageCategory {
    @SerialName("Abort")
    Abort,
    @SerialName("Admin")
    Admin,
    @SerialName("BalanceInquiry")
    BalanceInquiry,
    @SerialName("Batch")
    Batch,
    @SerialName("CardAcquisition")
    CardAcquisition,
    /**
     * Wire spellings must match exactly, letter case included, as with APDU here and PIN below.
     */
    @SerialName("CardReaderAPDU")
    CardReaderAPDU,
    @SerialName("CardReaderInit")
    CardReaderInit,
    @SerialName("CardReaderPowerOff")
    CardReaderPowerOff,
    @SerialName("Diagnosis")
    Diagnosis,
    @SerialName("Display")
    Display,
    @SerialName("EnableService")
    EnableService,
    @SerialName("Event")
    Event,
    @SerialName("GetTotals")
    GetTotals,
    @SerialName("Input")
    Input,
    @SerialName("InputUpdate")
    InputUpdate,
    @SerialName("Login")
    Login,
    @SerialName("Logout")
    Logout,
    @SerialName("Loyalty")
    Loyalty,
    @SerialName("Payment")
    Payment,
    @SerialName("PIN")
    PIN,
    @SerialName("Print")
    Print,
    @SerialName("Reconciliation")
    Reconciliation,
    @SerialName("Reversal")
    Reversal,
    @SerialName("Sound")
    Sound,
    @SerialName("StoredValue")
    StoredValue,
    @SerialName("TransactionStatus")
    TransactionStatus,
    @SerialName("Transmit")
    Transmit,
}

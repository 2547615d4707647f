/*
 * Models a payment receipt for kotlinx.serialization, binding each property to a PascalCase key,
 * with nested types for the receipt body and its text items.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if DocumentQualifier or OutputContent is missing, while absent flags become null.
 */
@Serializable
data class PaymentReceipt(
    @SerialName("DocumentQualifier")
    val documentQualifier: DocumentQualifier,
    @SerialName("OutputContent")
    val outputContent: OutputContent,
    @SerialName("IntegratedPrintFlag")
    val integratedPrintFlag: Boolean? = null,
    @SerialName("RequiredSignatureFlag")
    val requiredSignatureFlag: Boolean? = null
) {
    /**
     * Only OutputFormat is required; OutputText and OutputXHTML may both be absent.
     */
    @Serializable
    data class OutputContent(
        @SerialName("OutputFormat")
        val outputFormat: OutputFormat,
        @SerialName("OutputText")
        val outputText: List<OutputText>? = null,
        @SerialName("OutputXHTML")
        val outputXhtml: String? = null
    )

    /**
     * Only Text is required; row, column and end-of-line values stay null unless present.
     */
    @Serializable
    data class OutputText(
        @SerialName("Text")
        val text: String,
        @SerialName("EndOfLineFlag")
        val endOfLineFlag: Boolean? = null,
        @SerialName("StartRow")
        val startRow: Int? = null,
        @SerialName("StartColumn")
        val startColumn: Int? = null
    )
}

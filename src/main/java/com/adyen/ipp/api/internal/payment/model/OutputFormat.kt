/*
 * Which form a display or print output takes; each @SerialName fixes the exact wire text, XHTML
 * included.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nexo OutputContent.OutputFormat.
 */
@Serializable
enum class OutputFormat {
    @SerialName("MessageRef")
    MessageRef,
    @SerialName("Text")
    Text,
    @SerialName("XHTML")
    XHTML,
    @SerialName("BarCode")
    BarCode,
}

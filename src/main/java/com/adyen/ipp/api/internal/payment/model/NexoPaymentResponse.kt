/*
 * Describes the Nexo payment response as JSON for kotlinx.serialization, with each @SerialName
 * mapping a PascalCase key to a Kotlin property. The top-level class holds required Response,
 * SaleData and POIData sections plus optional result, acquirer, instrument and receipt sections.
 * Card, expiry and token details nest inside PaymentInstrumentData.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the first three properties lack defaults, so a payload missing any of them fails to decode,
 * while the other four become null when absent.
 */
@Serializable
data class NexoPaymentResponse(
    @SerialName("Response")
    val response: Response,
    @SerialName("SaleData")
    val saleData: SaleData,
    @SerialName("POIData")
    val poiData: POIData,
    @SerialName("PaymentResult")
    val paymentResult: NexoPaymentResult? = null,
    @SerialName("PaymentAcquirerData")
    val paymentAcquirerData: PaymentAcquirerData? = null,
    @SerialName("PaymentInstrumentData")
    val paymentInstrumentData: PaymentInstrumentData? = null,
    @SerialName("PaymentReceipt")
    val paymentReceipt: List<PaymentReceipt>? = null,
) {

    /**
     * AdditionalResponse and Result have no default and must always be present, whereas
     * ErrorCondition may be omitted and then decodes as null.
     */
    @Serializable
    data class Response(
        @SerialName("AdditionalResponse")
        val additionalResponse: String,
        @SerialName("ErrorCondition")
        val errorCondition: String? = null,
        @SerialName("Result")
        val result: ResponseResult,
    )

    @Serializable
    data class NexoPaymentResult(
        @SerialName("PaymentType")
        val paymentType: String? = null,
    )


    @Serializable
    data class PaymentAcquirerData(
        @SerialName("AcquirerPOIID")
        val acquirerPoiId: String? = null,
        @SerialName("MerchantID")
        val merchantId: String? = null,
    )


    @Serializable
    data class PaymentInstrumentData(
        @SerialName("PaymentInstrumentType")
        val paymentInstrumentType: String? = null,
        @SerialName("CardData")
        val cardData: CardData? = null,
    )


    /**
     * Every field is nullable with a null default, so even an empty CardData object decodes.
     */
    @Serializable
    data class CardData(
        @SerialName("MaskedPan")
        val maskedPan: String? = null,
        @SerialName("PaymentBrand")
        val paymentBrand: String? = null,
        @SerialName("CardCountryCode")
        val cardCountryCode: String? = null,
        @SerialName("PaymentToken")
        val paymentToken: PaymentToken? = null,
        @SerialName("SensitiveCardData")
        val sensitiveCardData: SensitiveCardData? = null,
    )

    @Serializable
    data class SensitiveCardData(
        @SerialName("ExpiryDate")
        val expiryDate: String? = null,
    )


    /**
     * Reached only through CardData, so it is null whenever CardData is.
     */
    @Serializable
    data class PaymentToken(
        @SerialName("TokenRequestedType")
        val tokenRequestedType: String? = null,
        @SerialName("TokenValue")
        val tokenValue: String? = null,
    )
}

package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator(CLASS_NAME)
sealed interface AutomationEvent {

    @Serializable
    sealed interface IncomingEvent : AutomationEvent, Parcelable {

        /**
         * This name, not the Kotlin class name, is the wire value matched during decoding.
         */
        @SerialName("UpdateCurrencyCode")
        @Serializable
        @Parcelize
        data class UpdateCurrencyCodeEvent internal constructor(
            override val description: String,
            override val properties: Map<String, String>
        ) : IncomingEvent {
            /**
             * Null when the properties map lacks the key; no default is applied.
             */
            val currencyCode: String?
                get() = properties[KEY_CURRENCY_CODE]
        }

        @SerialName("UpdateMerchantParams")
        @Serializable
        @Parcelize
        data class UpdateMerchantParamsEvent internal constructor(
            override val description: String,
            override val properties: Map<String, String>
        ) : IncomingEvent {
            val merchantAccount: String?
                get() = properties[KEY_MERCHANT_ACCOUNT]
            val merchantStore: String?
                get() = properties[KEY_MERCHANT_STORE]
        }
    }

    interface InternalEvent : IncomingEvent, Parcelable

    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {
        companion object
    }

}

/**
 * Key under which JSON carries the event type, e.g. {"name":"UpdateCurrencyCode", ...}; changing
 * it breaks decoding of existing payloads.
 */
const val CLASS_NAME = "name"

private const val KEY_CURRENCY_CODE = "currencyCode"

private const val KEY_MERCHANT_ACCOUNT = "merchantAccount"

private const val KEY_MERCHANT_STORE = "merchantStore"

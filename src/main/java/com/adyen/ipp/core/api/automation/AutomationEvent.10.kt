package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The JSON "name" field carries each subtype's SerialName and selects which event class is
 * decoded.
 */
@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {

    /**
     * An event that comes in from the automation platform.
     */
    @Serializable
    @Suppress("MemberMissingOtherMembers")
    sealed interface IncomingEvent : AutomationEvent {

        /**
         * An event that asks for the currency code to be changed.
         */
        @SerialName("CurrencyCodeUpdated")
        @Serializable
        data class CurrencyCodeUpdatedEvent(
            override val description: String = "An event for changing the currency code.",
            override val properties: Map<String, String>,
        ) : IncomingEvent {
            /**
             * Deserialization accepts any properties map, so a missing "currencyCode" key only
             * surfaces here, as an IllegalStateException on every read.
             */
            val currencyCode: String get() =
                checkNotNull(properties["currencyCode"]) { "Failed to find \"currencyCode\" property." }
        }
    }

    /**
     * An event that is sent out from the SDK.
     */
    @Serializable
    @Suppress("MemberMissingOtherMembers")
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {

        /**
         * An event that is sent when the SDK has been initialized.
         */
        @Parcelize
        @SerialName("Initialized")
        @Serializable
        data class InitializedEvent(
            override val description: String = "Indicates that SDK has been successfully initialized.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent

        /**
         * An event that is sent when the currency code has been updated.
         */
        @Parcelize
        @SerialName("CurrencyCodeUpdated")
        @Serializable
        data class CurrencyCodeUpdatedEvent(
            override val description: String = "Indicates that the currency code has been updated.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * Stores the code under the same "currencyCode" key the incoming event reads, and
             * keeps the default description.
             */
            constructor(currencyCode: String) : this(properties = mapOf("currencyCode" to currencyCode))
        }
    }

    /**
     * Every event carries these two fields next to "name".
     */
    val description: String
    val properties: Map<String, String>
}

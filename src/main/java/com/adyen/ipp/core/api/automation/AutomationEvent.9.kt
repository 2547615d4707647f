package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A **DTO** type that represents an automation event class.
 */
@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {

    /**
     * A [OutgoingEvent] type that represents outgoing automation events.
     */
    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {

        /**
         * A [CardReaderWarmUpCompletedEvent] type that represents the event for card reader warm up completed.
         *
         * @param description A [String] value that represents event description.
         * @param properties A map of [String] property names to [String] values.
         */
        @Parcelize
        @SerialName("CardReaderWarmUpCompleted")
        @Serializable
        data class CardReaderWarmUpCompletedEvent internal constructor(
            override val description: String = "Indicates that a card reader has been prepared for further transactions.",
            override val properties: Map<String, String> = mapOf(),
        ) : OutgoingEvent {

            /**
             * Builds the event from reader details and keeps the default description. Each
             * argument goes under its own fixed key, so properties always has exactly these four
             * entries, and values are stored as given, empty strings included. The serialName
             * argument is stored under "cardReaderSerial", not under a key derived from its name.
             */
            internal constructor(
                serialName: String,
                applicationVersion: String,
                firmwareVersion: String,
                bluetoothVersion: String,
            ) : this(
                properties = mapOf(
                    "cardReaderSerial" to serialName,
                    "cardReaderApplicationVersion" to applicationVersion,
                    "cardReaderFirmwareVersion" to firmwareVersion,
                    "cardReaderBluetoothVersion" to bluetoothVersion,
                )
            )
        }
    }
}

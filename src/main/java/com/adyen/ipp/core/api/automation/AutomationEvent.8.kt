package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {

    /**
     * Human-readable text. Several subclasses supply a default, so it can be left out when
     * building them in code.
     */
    val description: String

    /**
     * Values must be strings, so other kinds of data are converted before they are stored. An
     * empty map is a valid value and is the default where one is given.
     */
    val properties: Map<String, String>

    /** Represents the `PaymentEvent`. */
    @Serializable
    sealed interface PaymentEvent : AutomationEvent {
        /**
         * Represents the `ValidPaymentRequestEvent`.
         */
        @Parcelize
        @Serializable
        @SerialName("ValidPaymentRequest")
        data class ValidPaymentRequestEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : PaymentEvent, Parcelable

        /**
         * Represents the `InvalidPaymentRequestEvent`.
         */
        @Parcelize
        @Serializable
        @SerialName("InvalidPaymentRequest")
        data class InvalidPaymentRequestEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : PaymentEvent, Parcelable
    }

    /**
     * Represents the `IncomingEvent`, which is a type of [AutomationEvent].
     *
     * This event details a preliminary stage in the processing of specific commands,
     * marking it as step before the processing of a [CommandResultEvent]. An [CommandResultEvent]
     * signals the successful processing of a command and should include any resulting data or
     * completion of a command.
     *
     * Contrarily, an [IncomingEvent] indicates that a command is currently in the process of being
     * handled. This event type is exclusively generated for commands result in data or need
     * substantial processing, therefore not all commands will generate an [IncomingEvent].
     */
    sealed interface IncomingEvent : AutomationEvent {

        /**
         * Represents the `CardReaderPaymentRequestEvent`.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderPaymentRequest")
        data class CardReaderPaymentRequestEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, Parcelable

        /**
         * Represents the `CardReaderCardRemovalComplete` event.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderCardRemovalComplete")
        data class CardReaderCardRemovalCompleteEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, Parcelable

        /**
         * Data class representing the `CardReaderFirmwareUpdateStartedEvent`.
         *
         * Represents an event indicating that the Card Reader Firmware Update process has
         * commenced.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderFirmwareUpdateStarted")
        data class CardReaderFirmwareUpdateStartedEvent(
            override val description: String = "The firmware update will start shortly.",
            override val properties: Map<String, String> = emptyMap(),
        ) : IncomingEvent, Parcelable
    }

    /** Represents the `OutgoingEvent`. */
    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {
        /**
         * Represents the `CardReaderConnectedEvent`.
         * This event occurs when a card reader has been connected.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderConnected")
        data class CardReaderConnectedEvent(
            override val description: String = "Indicates that a card reader has been connected.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * Keeps the default description and fills properties with four fixed keys. Every value
             * stays a string, so version values are passed through unchanged rather than parsed.
             */
            constructor(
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
                ),
            )
        }

        /**
         * Represents the `CardReaderFirmwareUpdatedEvent`.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderFirmwareUpdated")
        data class CardReaderFirmwareUpdatedEvent(
            override val description: String = "Indicates that a Card Reader Firmware update has been completed.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * Keeps the default description and records only the outcome. Passing false gives
             * properties {"cardReaderFirmwareUpdateResult": "false"}.
             */
            constructor(success: Boolean) : this(
                properties = buildMap {
                    // properties holds only strings, so the Boolean is stored as the text "true"
                    // or "false". Readers must compare it as text, not as a JSON boolean.
                    put("cardReaderFirmwareUpdateResult", success.toString())
                },
            )
        }
    }
}

package com.adyen.ipp.core.api.automation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("name")
public sealed interface AutomationEvent {

    @Serializable
    public sealed interface IncomingEvent : AutomationEvent, Parcelable {

        /**
         * Card reader firmware update event.
         * @param description Description of the event
         * @param properties
         * - cardReaderApplicationVersion: Card reader application version.
         * - cardReaderFirmwareVersion: Card reader firmware version.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderUpdateFirmware")
        public data class CardReaderUpdateFirmwareEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, InternalEvent {

            /**
             * Card reader application version.
             */
            public val applicationVersion: String
                get() = properties.getValue("cardReaderApplicationVersion")

            /**
             * Card reader firmware version.
             */
            public val firmwareVersion: String
                get() = properties.getValue("cardReaderFirmwareVersion")
        }

        /**
         * Card reader configuration erase event.
         * @param description Description of the event
         * @param properties Properties of the event
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderEraseConfiguration")
        public data class CardReaderEraseConfigurationEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, InternalEvent
    }

    /**
     * Marker interface for internal events.
     */
    public sealed interface InternalEvent : IncomingEvent, Parcelable
/**
 * This string is the value of the "name" discriminator in JSON. Changing it stops matching
 * payloads from decoding to this class.
 */
@SerialName("CardReaderErasCompleted")
public data class CardReaderErasCompletedEvent(
    override val description: String,
    override val properties: Map<String, String>
) : OutgoingEvent {
    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly: the description, then the entry count,
     * then each key followed by its value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeInt(properties.size)
        for ((key, value) in properties) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    /**
     * Android finds the creator through the static CREATOR field, so the companion keeps that
     * name.
     */
    public companion object CREATOR : Parcelable.Creator<CardReaderErasCompletedEvent> {

        override fun createFromParcel(parcel: Parcel): CardReaderErasCompletedEvent {
            val description = parcel.readString()!!
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, and the count presizes
            // it.
            val properties = LinkedHashMap<String, String>(size)
            // Reads the key before the value for each entry. A null string from a mismatched
            // parcel throws here instead of being stored.
            repeat(size) { properties[parcel.readString()!!] = parcel.readString()!! }
            return CardReaderErasCompletedEvent(
                description = description,
                properties = properties
            )
        }

        override fun newArray(size: Int): Array<CardReaderErasCompletedEvent?> = arrayOfNulls(size)
    }
}
}

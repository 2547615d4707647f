package com.adyen.ipp.core.api.automation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The JSON field "name" holds each subtype's SerialName, such as "StartCardReaderTransaction", and
 * selects the class to decode.
 */
@Serializable
@JsonClassDiscriminator("name")
public sealed interface AutomationEvent {

    /** Incoming event that requests an action. */
    @Serializable
    public sealed interface IncomingEvent : AutomationEvent, Parcelable {
        /**
         * Start a card reader transaction.
         *
         * @property description The description of the event.
         * @property properties The properties of the event.
         * @property paymentRequestJson The payment request in JSON format.
         */
        @Serializable
        @SerialName("StartCardReaderTransaction")
        public data class StartCardReaderTransactionEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent {
            /**
             * getValue throws NoSuchElementException when properties has no "paymentRequest"
             * entry.
             */
            public val paymentRequestJson: String
                get() = properties.getValue("paymentRequest")

            // Parcel layout: the description, then the property count followed by each key and value.
            override fun describeContents(): Int = 0

            /**
             * This write order must match the read order in Creator and readProperties, or fields
             * are read from the wrong offsets.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                dest.writeInt(properties.size)
                for ((key, value) in properties) {
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<StartCardReaderTransactionEvent> = Creator()
            }

            public class Creator : Parcelable.Creator<StartCardReaderTransactionEvent> {
                override fun createFromParcel(parcel: Parcel): StartCardReaderTransactionEvent {
                    // Throws NullPointerException if the parcel holds a null string in place of
                    // the description.
                    val description = parcel.readString()!!
                    val properties = readProperties(parcel)
                    return StartCardReaderTransactionEvent(
                        description = description,
                        properties = properties,
                    )
                }

                override fun newArray(size: Int): Array<StartCardReaderTransactionEvent?> = arrayOfNulls(size)
            }
        }

        /**
         * Start a Tap to Pay transaction.
         *
         * @property description The description of the event.
         * @property properties The properties of the event.
         * @property paymentRequestJson The payment request in JSON format.
         */
        @Serializable
        @SerialName("StartTapToPayTransaction")
        public data class StartTapToPayTransactionEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent {
            public val paymentRequestJson: String
                get() = properties.getValue("paymentRequest")

            // Parcel layout: the description, then the property count followed by each key and value.
            override fun describeContents(): Int = 0

            /**
             * Same layout as StartCardReaderTransactionEvent.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                dest.writeInt(properties.size)
                for ((key, value) in properties) {
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<StartTapToPayTransactionEvent> = Creator()
            }

            public class Creator : Parcelable.Creator<StartTapToPayTransactionEvent> {
                override fun createFromParcel(parcel: Parcel): StartTapToPayTransactionEvent {
                    val description = parcel.readString()!!
                    val properties = readProperties(parcel)
                    return StartTapToPayTransactionEvent(
                        description = description,
                        properties = properties,
                    )
                }

                override fun newArray(size: Int): Array<StartTapToPayTransactionEvent?> = arrayOfNulls(size)
            }
        }
    }

}

// Each entry holds two strings, and every string in a Parcel takes at least four bytes.
private fun readProperties(parcel: Parcel): Map<String, String> {
    val size = parcel.readInt()
    // The count is capped before allocating, so a corrupt or negative count fails with
    // IllegalArgumentException instead of sizing a huge map; with 80 bytes left, at most 10
    // entries pass.
    require(size >= 0 && size <= parcel.dataAvail() / 8) { "Invalid property count: $size" }
    // LinkedHashMap keeps the written order; a repeated key keeps only its last value.
    val properties = LinkedHashMap<String, String>(size)
    repeat(size) {
        // A null key or value fails the read rather than entering the map as null.
        val key = requireNotNull(parcel.readString()) { "Missing property key" }
        val value = requireNotNull(parcel.readString()) { "Missing property value" }
        properties[key] = value
    }
    return properties
}

package com.adyen.ipp.core.api.automation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {

    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {

        @SerialName("ThreatsMitigated")
        @Serializable
         data class ThreatsMitigatedEvent constructor(
                        override val description: String = "Indicates that all threats have been mitigated.",
                        override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            companion object {
                 /**
                  * JvmField exposes CREATOR as a static field, where Parcelable lookup expects it.
                  */
                 @JvmField
                 val CREATOR: Parcelable.Creator<ThreatsMitigatedEvent> = Creator()
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Write order must match createFromParcel: description, count, then key/value
                // pairs.
                dest.writeString(description)
                // Size first, then each key followed by its value
                dest.writeInt(properties.size)
                for ((key, value) in properties) {
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }

            class Creator : Parcelable.Creator<ThreatsMitigatedEvent> {
                override fun createFromParcel(parcel: Parcel): ThreatsMitigatedEvent {
                    val description = parcel.readString()!!
                    val size = parcel.readInt()
                    // LinkedHashMap keeps entries in parcel order across a round trip.
                    val properties = LinkedHashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        // Kotlin evaluates arguments left to right, so the first read is the key
                        // and the second its value.
                        properties.put(parcel.readString(), parcel.readString())
                    }
                    @Suppress("UNCHECKED_CAST")
                    return ThreatsMitigatedEvent(
                        description,
                        properties as Map<String, String>,
                    )
                }

                override fun newArray(size: Int): Array<ThreatsMitigatedEvent?> = arrayOfNulls(size)
            }
        }
    }
}

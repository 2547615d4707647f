package com.adyen.ipp.core.api.automation

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Serialized JSON carries the subtype's SerialName in a "name" field, for example
 * "OfflineTransactionSyncCompleted".
 */
@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {

    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {

        @Serializable
        @SerialName("OfflineTransactionSyncCompleted")
        data class OfflineTransactionSyncCompletedEvent(
            override val description: String = "Indicates that an offline transaction has been synced with the server.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {

            /**
             * Every value is flattened to text: attempts 3 becomes "3", instants take their
             * ISO-8601 form, and a null lastAttemptError becomes the string "null", never an
             * absent entry.
             */
            constructor(
                uid: UUID,
                timestamp: Instant,
                attempts: Int,
                lastAttemptTimestamp: Instant,
                lastAttemptError: String?,
            ) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                    "attempts" to attempts.toString(),
                    "lastAttemptTimestamp" to lastAttemptTimestamp.toString(),
                    "lastAttemptError" to lastAttemptError.toString(),
                ),
            )

            /**
             * No file descriptors are written, so no content flags are reported.
             */
            override fun describeContents() = 0

            /**
             * Field order here is the wire format; createFromParcel reads in exactly this order,
             * so any change must be mirrored there.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                // Map is written as its size followed by key/value pairs
                dest.writeInt(properties.size)
                for ((key, value) in properties) {
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }

            override fun toString(): String {
                return "OfflineTransactionSyncCompletedEvent(description=$description, properties=$properties)"
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<OfflineTransactionSyncCompletedEvent> = object :
                    Parcelable.Creator<OfflineTransactionSyncCompletedEvent> {
                    override fun createFromParcel(parcel: Parcel): OfflineTransactionSyncCompletedEvent {
                        // writeString always received a non-null description, so the read is
                        // non-null for parcels written by writeToParcel.
                        val description = parcel.readString()!!
                        val size = parcel.readInt()
                        // LinkedHashMap keeps the written pair order across the round trip.
                        val properties = LinkedHashMap<String, String>(size)
                        repeat(size) {
                            // The key is read before the value, matching the key-then-value order
                            // written above; since the source map has unique keys, size pairs
                            // rebuild a map of the same size.
                            properties[parcel.readString()!!] = parcel.readString()!!
                        }
                        return OfflineTransactionSyncCompletedEvent(description, properties)
                    }

                    override fun newArray(size: Int) =
                        arrayOfNulls<OfflineTransactionSyncCompletedEvent?>(size)
                }
            }
        }

        @Serializable
        @SerialName("OfflineTransactionSyncFailed")
        data class OfflineTransactionSyncFailedEvent(
            override val description: String = "Indicates that an offline transaction synchronization with the server has failed.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {

            /**
             * Same keys and string conversions as the completed event, so both events expose an
             * identical property set.
             */
            constructor(
                uid: UUID,
                timestamp: Instant,
                attempts: Int,
                lastAttemptTimestamp: Instant,
                lastAttemptError: String?,
            ) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                    "attempts" to attempts.toString(),
                    "lastAttemptTimestamp" to lastAttemptTimestamp.toString(),
                    "lastAttemptError" to lastAttemptError.toString(),
                ),
            )

            override fun describeContents() = 0

            /**
             * Must stay in step with createFromParcel below.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                // Map is written as its size followed by key/value pairs
                dest.writeInt(properties.size)
                for ((key, value) in properties) {
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }

            override fun toString(): String {
                return "OfflineTransactionSyncFailedEvent(description=$description, properties=$properties)"
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<OfflineTransactionSyncFailedEvent> = object :
                    Parcelable.Creator<OfflineTransactionSyncFailedEvent> {
                    override fun createFromParcel(parcel: Parcel): OfflineTransactionSyncFailedEvent {
                        val description = parcel.readString()!!
                        val size = parcel.readInt()
                        val properties = LinkedHashMap<String, String>(size)
                        repeat(size) {
                            properties[parcel.readString()!!] = parcel.readString()!!
                        }
                        return OfflineTransactionSyncFailedEvent(description, properties)
                    }

                    override fun newArray(size: Int) =
                        arrayOfNulls<OfflineTransactionSyncFailedEvent?>(size)
                }
            }
        }
    }
}

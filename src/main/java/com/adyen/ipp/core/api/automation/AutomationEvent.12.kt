package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import java.time.Instant
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * [AutomationEvent] is a sealed interface for all automation events.
 * The nested classes provide convenience constructors to initialize them with useful values in their properties.
 */
@Serializable
@JsonClassDiscriminator("name")
public sealed interface AutomationEvent {

    /**
     * In JSON the "name" key holds each event's SerialName, which selects the subclass on
     * decoding, so no implementing class may declare a property serialized as "name". In the shown
     * events this defaults to a fixed sentence, which the uid/timestamp constructors keep.
     */
    public val description: String

    /**
     * Values are plain strings, so typed data is stored as text. The uid/timestamp constructors
     * fill "uid" from UUID.toString() and "timestamp" from Instant.toString() in ISO-8601 form.
     * The primary constructor's default is an empty map.
     */
    public val properties: Map<String, String>

    /**
     * [OutgoingEvent] contains events that are sent out.
     */
    public sealed interface OutgoingEvent : AutomationEvent, Parcelable {

        /**
         * [OfflineTransactionAddedEvent] indicates that an offline transaction has been stored in the database.
         *
         * @property description a human readable description of the event
         * @property properties the data shared with the event
         */
        @Parcelize
        @Serializable
        @SerialName("OfflineTransactionAdded")
        public data class OfflineTransactionAddedEvent(
            override val description: String = "Indicates that an offline transaction has been stored in the database.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {

            /**
             * @param uid the id of the offline transaction
             * @param timestamp the timestamp of the offline transaction
             */
            public constructor(uid: UUID, timestamp: Instant) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString()
                )
            )
        }

        /**
         * [OfflineTransactionDeletedEvent] indicates that an offline transaction has been deleted from the database.
         *
         * @property description a human readable description of the event
         * @property properties the data shared with the event
         */
        @Parcelize
        @Serializable
        @SerialName("OfflineTransactionDeleted")
        public data class OfflineTransactionDeletedEvent(
            override val description: String = "Indicates that an offline transaction has been deleted from the database.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {

            /**
             * @param uid the id of the offline transaction
             * @param timestamp the timestamp of the offline transaction
             */
            public constructor(uid: UUID, timestamp: Instant) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString()
                )
            )
        }
    }
}

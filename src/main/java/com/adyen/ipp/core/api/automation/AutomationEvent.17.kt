package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import java.time.Instant
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * JSON for these events carries a "name" field holding the subtype's SerialName, such as
 * "OnlineTransactionSyncFailed", which selects the class on decoding. No event property may itself
 * be called "name".
 */
@Serializable
@JsonClassDiscriminator("name")
interface AutomationEvent {

    /**
     * The description of the event.
     */
    val description: String

    /**
     * A map from property names to their values.
     */
    val properties: Map<String, String>

    /**
     * The `OutgoingEvent` interface represents an outgoing event that can also be passed in a `Parcel`.
     *
     * @property description The description of the event.
     * @property properties A map from property names to their values.
     */
    @Serializable
    interface OutgoingEvent : Parcelable, AutomationEvent {

        /**
         * Indicates that an online transaction synchronization with the server has failed.
         *
         * @property description The description of the event.
         * @property properties A map from property names to their values.
         */
        @Parcelize
        @Serializable
        @SerialName("OnlineTransactionSyncFailed")
        data class OnlineTransactionSyncFailedEvent(
            override val description: String = "Indicates that an online transaction synchronization with the server has failed.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * Flattens the sync state into string properties and keeps the default description. A
             * null lastAttemptError becomes the text "null", not a missing key. Instants use
             * ISO-8601 text in UTC, and attempts = 3 becomes "3".
             */
            constructor(
                uid: UUID,
                timestamp: Instant,
                attempts: Int,
                lastAttemptTimestamp: Instant,
                lastAttemptError: String?
            ) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                    "attempts" to attempts.toString(),
                    "lastAttemptTimestamp" to lastAttemptTimestamp.toString(),
                    "lastAttemptError" to lastAttemptError.toString()
                )
            )
        }

        /**
         * Indicates that an online transaction synchronization is in progress.
         *
         * @property description The description of the event.
         * @property properties A map from property names to their values.
         */
        @Parcelize
        @Serializable
        @SerialName("OnlineTransactionSyncProcessing")
        data class OnlineTransactionSyncProcessingEvent(
            override val description: String = "Indicates that an online transaction synchronization is in progress.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * Uses the same keys and string conversions as the failed event, so readers can parse
             * both events alike. Changing a key here without the other breaks that.
             */
            constructor(
                uid: UUID,
                timestamp: Instant,
                attempts: Int,
                lastAttemptTimestamp: Instant,
                lastAttemptError: String?
            ) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                    "attempts" to attempts.toString(),
                    "lastAttemptTimestamp" to lastAttemptTimestamp.toString(),
                    "lastAttemptError" to lastAttemptError.toString()
                )
            )
        }
    }

}

package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import java.time.Instant
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {
    /**
     * Parcelable events that carry a description and a set of string properties.
     */
    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {
        val description: String
        val properties: Map<String, String>

        @Parcelize
        @Serializable
        @SerialName("OnlineTransactionSyncCompleted")
        data class OnlineTransactionSyncCompletedEvent(
            override val description: String = "Indicates that an online transaction has been synced with the server.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            // A null lastAttemptError is stored as the string "null", not left out. Instants are
            // written in ISO-8601 form, and the description keeps its default.
            @Suppress("UNUSED")
            constructor(
                uid: UUID,
                timestamp: Instant,
                attempts: Int,
                lastAttemptTimestamp: Instant,
                lastAttemptError: String?,
            ) : this(
                properties =
                mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                    "attempts" to attempts.toString(),
                    "lastAttemptTimestamp" to lastAttemptTimestamp.toString(),
                    "lastAttemptError" to lastAttemptError.toString(),
                ),
            )
        }

        @Parcelize
        @Serializable
        @SerialName("OnlineTransactionDeleted")
        data class OnlineTransactionDeletedEvent(
            override val description: String = "Indicates that an online transaction has been deleted from the database.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * Uses the same "uid" and "timestamp" keys as the sync-completed event, so consumers
             * can read both alike.
             */
            @Suppress("UNUSED")
            constructor(
                uid: UUID,
                timestamp: Instant,
            ) : this(
                properties =
                mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                ),
            )
        }
    }
}

package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import java.time.Instant
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The JSON "name" field carries each event's SerialName, so renaming one changes the wire format.
 */
@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {
    val description: String
    val properties: Map<String, String>

    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {

        @Parcelize
        @Serializable
        @SerialName("OfflineTransactionUpdated")
        data class OfflineTransactionUpdatedEvent(
            override val description: String = "Indicates that an offline transaction has been updated in the database.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * This keeps the default description. Instant.toString writes ISO-8601 UTC text.
             */
            constructor(uid: UUID, timestamp: Instant) : this(
                properties = mapOf("uid" to uid.toString(), "timestamp" to timestamp.toString())
            )
        }

        @Parcelize
        @Serializable
        @SerialName("OfflineTransactionSyncProcessing")
        data class OfflineTransactionSyncProcessingEvent(
            override val description: String = "Indicates that an offline transaction synchronization is in progress.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * A null lastAttemptError is stored as the text "null", because Kotlin's toString on a
             * null value yields that string and property values cannot be null.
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

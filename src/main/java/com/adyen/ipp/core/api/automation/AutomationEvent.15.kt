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

    val description: String

    val properties: Map<String, String>

    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {

        @Serializable
        @SerialName("OnlineTransactionAdded")
        @Parcelize
        data class OnlineTransactionAddedEvent(
            override val description: String =
                "Indicates that an online transaction has been stored in the database.",
            override val properties: Map<String, String> = mapOf(),
        ) : OutgoingEvent {

            /**
             * Keeps the default description. Both values are stored as text; Instant.toString
             * gives ISO-8601.
             */
            constructor(uid: UUID, timestamp: Instant) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                )
            )
        }

        @Serializable
        @SerialName("OnlineIntegrityCompromised")
        @Parcelize
        data class OnlineIntegrityCompromisedEvent(
            override val description: String = "Online database integrity has been compromised.",
            override val properties: Map<String, String> = mapOf(),
        ) : OutgoingEvent {

            /**
             * The reason is the only property set.
             */
            constructor(reason: String) : this(
                properties = mapOf("reason" to reason)
            )
        }
    }

}

package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Interface for all automation events that can be sent or received.
 */
@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {
    /**
     * Interface for all outgoing automation events that can be sent.
     */
    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {
        /**
         * Indicates that the SDK returned an installation ID.
         */
        @Parcelize
        @SerialName("InstallationId")
        @Serializable
        data class InstallationIdEvent(
            override val description: String = "Indicates that the SDK returned an installation id.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * Creates an SDK installation ID returned event.
             *
             * @param installationId The installation ID returned by the SDK.
             */
            constructor(installationId: String) : this(
                properties = mapOf(
                    "installationId" to installationId
                )
            )
        }

        /**
         * Indicates that the offline database integrity has been compromised.
         */
        @Parcelize
        @SerialName("OfflineIntegrityCompromised")
        @Serializable
        data class OfflineIntegrityCompromisedEvent(
            override val description: String = "Offline database integrity has been compromised.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * Creates an offline integrity compromised event.
             *
             * @param reason The cause of the problem.
             */
            constructor(reason: String) : this(
                properties = mapOf(
                    "reason" to reason
                )
            )
        }

    }
}

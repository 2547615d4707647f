package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The JSON "name" field carries each event's SerialName, such as "ThreatInjected", and selects the
 * subclass when decoding.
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
        @SerialName("SessionCleared")
        data class SessionClearedEvent(
            override val description: String = "Indicates that the SDK session has been cleared.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent

        // By default, properties mirrors threatType, so threatType "A" gives {"threatType": "A"}.
        // Passing properties explicitly skips this mirroring.
        @Parcelize
        @Serializable
        @SerialName("ThreatInjected")
        data class ThreatInjectedEvent(
            val threatType: String,
            override val description: String = "Indicates that a threat has been injected.",
            override val properties: Map<String, String> = mapOf("threatType" to threatType)
        ) : OutgoingEvent

    }
}

package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Serialized JSON names the subtype under the key "name", e.g. {"name":"SdkWarmUpCompleted", ...},
 * so editing any SerialName value changes what decoders must match.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "name")
sealed interface AutomationEvent {
    val description: String
    val properties: Map<String, String>

    /**
     * Outgoing events are also Parcelable, so they can travel in Android Bundles or Intents as
     * well as JSON.
     */
    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {

        @Parcelize
        @SerialName("SdkWarmUpCompleted")
        @Serializable
        data class SdkWarmUpCompletedEvent(
            override val description: String = "Indicates that a warm-up process has been completed.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent

        @Parcelize
        @SerialName("SensitiveDataCleared")
        @Serializable
        data class SensitiveDataClearedEvent(
            override val description: String = "Indicates that sensitive SDK data has been cleared",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent
    }
}

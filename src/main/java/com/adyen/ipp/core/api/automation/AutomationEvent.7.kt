package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {

    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {
        /**
         * Indicates that the approval code store has changed.
         */
        @Parcelize
        @Serializable
        @SerialName("ApprovalCodeStoreChanged")
        data class ApprovalCodeStoreChangedEvent(
            override val description: String = "Indicates that the approval code store has changed",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent

        @Parcelize
        @Serializable
        @SerialName("CardReaderConfigurationErased")
        data class CardReaderConfigurationErasedEvent(
            override val description: String = "Indicates that the card reader configuration has been erased.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent

        /**
         * Indicates that the attestation token has been cleared
         */
        @Parcelize
        @Serializable
        @SerialName("AttestationTokenCleared")
        data class AttestationTokenClearedEvent(
            override val description: String = "Indicates that the attestation token has been cleared",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent
    }

    val description: String
    /**
     * Defaults to empty in every shown event.
     */
    val properties: Map<String, String>
}

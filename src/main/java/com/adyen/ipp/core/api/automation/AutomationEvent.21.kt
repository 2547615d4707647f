package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Automation events, serialized polymorphically with the `name` field as class discriminator.
 *
 * @see OutgoingEvent
 */
@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {

    // region Outgoing Events

    /**
     * Outgoing automation events; these are both serializable and parcelable.
     */
    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {

        /**
         * Serialized with "name": "ThreatSync"; the SerialName, not the class name, is the wire
         * value, so renaming the class keeps the JSON but changing it alters what consumers see.
         */
        @Serializable
        @SerialName("ThreatSync")
        @Parcelize
        data class ThreatSyncEvent(
            override val description: String = "Indicates offline threats have been synced with AttestPOS",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent

        /**
         * Failure counterpart of ThreatSync; its SerialName must stay distinct within the sealed
         * hierarchy so the "name" discriminator decodes to one class.
         */
        @Serializable
        @SerialName("ThreatSyncFailure")
        @Parcelize
        data class ThreatSyncFailureEvent(
            override val description: String = "Indicates offline threats have failed to sync with AttestPOS",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent
    }

    // endregion
}

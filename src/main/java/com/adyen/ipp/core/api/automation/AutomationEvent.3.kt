package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Base interface of automation events.
 * Properties are used to describe the event.
 *
 * @see IncomingEvent
 *
 * @property description The description of the event.
 * @property properties The properties of the event.
 */
@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {
    /**
     * Interface representing an incoming event.
     *
     * @property description The description of the event.
     * @property properties The properties of the event.
     */
    @Serializable
    sealed interface IncomingEvent : AutomationEvent, Parcelable {
        /**
         * Incoming event requesting a card reader warm-up.
         *
         * @constructor Create [CardReaderWarmUpEvent].
         *
         * @property description The description of the event.
         * @property properties The properties of the event.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderWarmUp")
        data class CardReaderWarmUpEvent(
            override val description: String,
            override val properties: Map<String, String>
        ) : IncomingEvent

        /**
         * Incoming event requesting the session to be cleared.
         *
         * @constructor Create [ClearSessionEvent].
         *
         * @property description The description of the event.
         * @property properties The properties of the event.
         */
        @Parcelize
        @Serializable
        @SerialName("ClearSession")
        data class ClearSessionEvent(
            override val description: String,
            override val properties: Map<String, String>
        ) : IncomingEvent
    }
}

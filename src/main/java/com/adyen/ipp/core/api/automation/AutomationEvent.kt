package com.adyen.ipp.core.api.automation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {

    val description: String
    val properties: Map<String, String>

    companion object {

        const val EXTRA_EVENT = "event"

        const val ACTION_POST_EVENT = "com.adyen.ipp.automation.POST_EVENT"

        fun createPostEventIntent(context: Context, event: OutgoingEvent): Intent =
            Intent().apply {
                action = ACTION_POST_EVENT
                // Limiting the intent to this app's own package keeps other apps from receiving
                // posted events.
                setPackage(context.packageName)
                putExtra(EXTRA_EVENT, event)
            }

        // Returns null when the intent carries no event extra.
        fun getPostEvent(intent: Intent): OutgoingEvent? =
            intent.getParcelableExtra(EXTRA_EVENT)
    }

    //Below: incoming events
    @Serializable
    sealed interface IncomingEvent : AutomationEvent, Parcelable {

        @Serializable
        @SerialName("CardReaderConnect")
        @Parcelize
        data class CardReaderConnectEvent(
            override val description: String,
            override val properties: Map<String, String>
        ) : IncomingEvent {
            /**
             * getValue throws NoSuchElementException when the event arrives without a
             * "cardReaderSerial" property, so read this only on events known to carry it.
             */
            val serialName: String get() = properties.getValue(CARD_READER_SERIAL_PROPERTY_NAME)
            companion object {
                internal const val CARD_READER_SERIAL_PROPERTY_NAME = "cardReaderSerial"
            }
        }
    }

}

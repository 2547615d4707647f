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
public sealed interface AutomationEvent {
    public val description: String
    public val properties: Map<String, String>

    public sealed interface OutgoingEvent : AutomationEvent, Parcelable {

        @Parcelize
        @SerialName("OnlineTransactionUpdated")
        @Serializable
        public data class OnlineTransactionUpdatedEvent(
            override val description: String =
                "Indicates that an online transaction has been updated in the database.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * Instant.toString gives ISO-8601 UTC text, e.g. "2024-01-01T00:00:00Z". The default
             * description is kept.
             */
            public constructor(uid: UUID, timestamp: Instant) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                ),
            )
        }

        @Parcelize
        @SerialName("PaymentResponseGenerated")
        @Serializable
        public data class PaymentResponseGeneratedEvent(
            override val description: String =
                "Indicates that a payment response has been generated.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * Properties are string-only, so isSuccess is stored as "true" or "false" and must be
             * parsed back by readers.
             */
            public constructor(paymentResponseBase64: String, isSuccess: Boolean) : this(
                properties = mapOf(
                    "paymentResponse" to paymentResponseBase64,
                    "isSuccess" to isSuccess.toString(),
                ),
            )
        }
    }

}

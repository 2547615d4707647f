package com.adyen.ipp.core.api.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * JSON picks the subtype from its "name" field, matched against each SerialName, so renaming one
 * breaks existing payloads and no subtype may declare a "name" property.
 */
@Serializable
@JsonClassDiscriminator("name")
sealed interface AutomationEvent {
    val description: String
    val properties: Map<String, String>

    @Serializable
    sealed interface IncomingEvent : AutomationEvent, Parcelable {
        override val description: String
        override val properties: Map<String, String>

        // Parcelable lets events cross Android process boundaries.
        @Serializable
        @SerialName("SdkWarmUp")
        @Parcelize
        data class SdkWarmUpEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, Parcelable

        @Serializable
        @SerialName("GetInstallationId")
        @Parcelize
        data class GetInstallationIdEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, Parcelable
    }

}

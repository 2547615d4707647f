/*
 * Groups common commands; its one command carries a result's localized texts, success flag and
 * sound.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.command

import com.adyen.ipp.core.api.localization.model.BackendLocalizedString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Group for common commands.
 */
@Serializable
internal sealed interface CommonApiCommandModel : ApiCommandModel {
    /**
     * Decoded when "name" is "presentResult"; uiTitle and success are required, absent uiMessage
     * or uiNotification become null, and a missing sound defaults to UNKNOWN.
     */
    @Serializable
    @SerialName("presentResult")
    data class PresentResult(
        @SerialName("uiTitle")
        val localizedTitle: BackendLocalizedString,
        @SerialName("uiMessage")
        val localizedMessage: BackendLocalizedString? = null,
        @SerialName("uiNotification")
        val localizedNotification: BackendLocalizedString? = null,
        val success: Boolean,
        val sound: ResultSoundModel = ResultSoundModel.UNKNOWN,
    ) : CommonApiCommandModel
}

package com.adyen.ipp.maa.api.model

import com.adyen.ipp.core.api.android.ui.UiString
import kotlinx.serialization.Serializable

/**
 * Data class representing a threat model.
 *
 * @property isSelfResolvable Flag indicating if the threat is self-resolvable.
 * @property additionalDetails detailed information about the threat.
 * @property alertMessage Optional UI string containing an alert message.
 * @property severity Severity of the threat. Default is [AdyenThreatSeverity.HIDDEN].
 */
@Serializable
data class ThreatModel(
    val threatType: String,
    val isSelfResolvable: Boolean,
    val sdkVersion: String,
    val additionalDetails: String = "",
    val alertMessage: UiString? = null,
    val severity: AdyenThreatSeverity = AdyenThreatSeverity.HIDDEN,
)

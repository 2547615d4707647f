package com.adyen.ipp.maa.api.model

import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.core.logging.api.LogLevel
import java.time.Instant

/**
 * Represents a threat to the application or its environment.
 *
 * An [AdyenThreat] provides a snapshot of a security event at the point of detection, including
 * the affected application and the severity and context of the threat.
 *
 *
 * @property name A concise identifier for the threat scenario.
 * @property severity The severity of the threat.
 * @property type The specific category or type of threat.
 * @property summary A concise summary of the threat.
 * @property remoteLoggingLevel The log level at which this threat should be recorded in remote logs.
 * @property alertUser A flag indicating whether this threat should be presented to the end-user.
 * @property appVersion The version of the application running on the device.
 * @property sdkVersion The version of the SDK that detected the threat.
 * @property additionalDetails Any additional, context-specific information about the threat.
 * @property time The timestamp when the threat was detected.
 * @property uuid A unique identifier for this specific instance of a threat detection event.
 * @property appName The human-readable name of the application.
 * @property packageName The package name of the application.
 * @property isSimulated True if this is a simulated threat.
 * @property threatStatus The current status of the threat. Defaults to ACTIVE.
 * @property malwareName The name of the identified malware.
 * @property malwareFamily The family of the identified malware.
 * @property alertMessage The message to be displayed to the user.
 */
public data class AdyenThreat internal constructor(
    val name: String,
    val severity: AdyenThreatSeverity,
    val type: String,
    val summary: String,
    val remoteLoggingLevel: LogLevel,
    val alertUser: Boolean,
    val appVersion: String,
    val sdkVersion: String = "2.21.0",
    val additionalDetails: String = "",
    val time: Instant,
    val uuid: String,
    val appName: String,
    val packageName: String,
    val isSimulated: Boolean = false,
    val threatStatus: ThreatStatus? = ThreatStatus.ACTIVE,
    val malwareName: String = "",
    val malwareFamily: String = "",
    val alertMessage: UiString? = null,
) {

    /**
     * This text is what log() sends remotely, so changes here change every threat log line.
     */
    override fun toString(): String {
        // Package, additional-details and malware segments appear only when their field is
        // non-empty. Otherwise they become "", which leaves double spaces, e.g. "| Severity: HIGH
        // |  Time of attack:".
        val packageDetails =
            "Package: $packageName | ".takeIf { packageName.isNotEmpty() } ?: ""
        val details =
            "Additional details: $additionalDetails | ".takeIf { additionalDetails.isNotEmpty() }
                .orEmpty()
        // Starts with "|" because it follows the threat status directly.
        val malwareInfo =
            "| Malware name: $malwareName | Malware family: $malwareFamily | ".takeIf { malwareName.isNotEmpty() }
                .orEmpty()

        // A null threatStatus prints as "Threat Status: null".
        return "$type | Threat UUID: $uuid | Severity: $severity | $details" +
            " Time of attack: $time | App name: $appName | App Version: $appVersion" +
            " | alertUser: $alertUser | $packageDetails isSimulated: $isSimulated" +
            " | Threat Status: ${threatStatus?.name} $malwareInfo"
    }
}

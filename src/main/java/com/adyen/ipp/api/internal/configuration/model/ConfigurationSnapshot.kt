/*
 * Holds a serializable configuration snapshot and derives three things from it: a resource lookup
 * in the common namespace, an initial pair of primary and secondary locales, and whether offline
 * mode is available. The helpers only read the snapshot.
 */
package com.adyen.ipp.api.internal.configuration.model

import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.internal.ui.localization.LocaleSelectionState
import com.adyen.ipp.core.api.android.system.SupportedLocaleResolver
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the decoded input, and a missing safMaxPendingCaptures
 * becomes 0, which leaves offline mode off.
 */
@Serializable
data class ConfigurationSnapshot(
    val version: Int,
    val maintenanceInterval: Int,
    val scheduledMaintenance: Long,
    val resources: List<ConfigurationResourceTagItemModel>,
    val paymentInterfaces: List<ConfigurationPaymentInterfaceItemModel>,
    val safMaxPendingCaptures: Int = 0,
    val sdkVersion: String? = null,
    val disableCardReaderPin: Boolean = false,
    val nexoResponseDataFormat: NexoResponseDataFormat = NexoResponseDataFormat.LEGACY,
    val primaryLocaleCode: String? = null,
    val secondaryLocaleCodes: List<String>? = null,
)

/**
 * Returns the first resource of the given type in the COMMON namespace. A match in any other
 * namespace is ignored and yields MissingConfigError.
 */
internal fun ConfigurationSnapshot.getCommonConfig(type: ConfigurationTagType): Result<ConfigurationResourceTagItemModel, TransactionError.MissingConfigError> {
    resources.find { it.type == type && it.namespace == ConfigurationTagNamespace.COMMON }?.let {
        return Ok(value = it)
    }
    return Err(TransactionError.MissingConfigError)
}

internal fun ConfigurationSnapshot.getInitialLocaleSelectionState(
    supportedLocaleResolver: SupportedLocaleResolver,
): LocaleSelectionState? {
    // An absent or unresolvable primary code returns null. So does the lack of a resolvable
    // secondary code in another language, so no state exists without both locales.
    val primary = primaryLocaleCode?.let(supportedLocaleResolver::resolve) ?: return null
    // The secondary locale is the first supported one in a language other than the primary's
    val secondary = secondaryLocaleCodes.orEmpty()
        .mapNotNull { it.let(supportedLocaleResolver::resolve) }
        .find { it.language != primary.language } ?: return null
    return LocaleSelectionState(
        primaryLocale = primary,
        secondaryLocale = secondary,
    )
}

internal fun ConfigurationSnapshot.isOfflineSupported(): Boolean {
    // SAF can be disabled by setting pending captures to '0', therefore offline mode is disabled too
    return safMaxPendingCaptures > 0
}

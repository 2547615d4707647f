@file:JvmName("ThreatMessageKt")

package com.adyen.ipp.common

import com.adyen.ipp.core.api.android.resource.ResourceManager
import com.adyen.ipp.core.api.android.ui.resolve
import com.adyen.ipp.maa.api.model.ThreatModel

/**
 * The text shown for threats that stopped a payment: the alert message of each threat that has
 * one, one per line, in the set's order.
 */
internal fun resolveThreatMessage(threats: Set<ThreatModel>, resourceManager: ResourceManager): String =
    threats.mapNotNull { it.alertMessage }
        .map { it.resolve(resourceManager) }
        .filter { it.isNotEmpty() }
        .distinct()
        .joinToString("\n")

@file:JvmName("AdyenThreatKt")

package com.adyen.ipp.maa.api.model

internal fun Collection<AdyenThreat>.containsBlockingThreat(): Boolean {
    // An empty collection is never blocking.
    if (isEmpty()) return false

    return any { it.isBlockingThreat() }
}

/**
 * Returns true if the [AdyenThreat] is a blocking threat, false otherwise.
 */
internal fun AdyenThreat.isBlockingThreat(): Boolean {
    // This depends on the declaration order of AdyenThreatSeverity. NORMAL and every constant
    // declared after it block, so reordering the enum changes which threats block.
    return severity.ordinal >= AdyenThreatSeverity.NORMAL.ordinal
}

/**
 * Returns true if the [AdyenThreat] is a critical threat,false otherwise.
 */
internal fun AdyenThreat.isCriticalThreat(): Boolean {
    return severity == AdyenThreatSeverity.CRITICAL
}

/**
 * Returns true if the [AdyenThreat] is a blocking threat and it is user resolvable,false otherwise.
 */
internal fun AdyenThreat.isCriticalSelfResolvable(): Boolean {
    // Together with isCriticalNonSelfResolvable this splits blocking threats by alertUser, so each
    // blocking threat matches exactly one of the two.
    return isBlockingThreat() && alertUser
}

/**
 * Returns true if the [AdyenThreat] is a blocking threat and it is not user resolvable, false otherwise.
 */
internal fun AdyenThreat.isCriticalNonSelfResolvable(): Boolean {
    return isBlockingThreat() && alertUser.not()
}

/**
 * Returns true if the severity of the [AdyenThreat] is at least
 * [AdyenThreatSeverity.IMPORTANT], false otherwise.
 */
internal fun AdyenThreat.isClearTokenLevelThreat(): Boolean {
    // This uses the same ordinal ordering as isBlockingThreat, with IMPORTANT as the lower bound.
    return severity.ordinal >= AdyenThreatSeverity.IMPORTANT.ordinal
}

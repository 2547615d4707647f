/*
 * Tests the severities in a ThreatModel collection, and maps a set of AdyenThreat to ThreatModel
 * values. Each field is copied except isSelfResolvable, which is computed.
 */
@file:JvmName("ThreatModelKt")

package com.adyen.ipp.maa.api.model

/**
 * An empty collection gives false; otherwise any severity at or above IMPORTANT, by
 * AdyenThreatSeverity's own ordering, counts.
 */
fun Collection<ThreatModel>.shouldClearAttestationToken(): Boolean =
    isNotEmpty() && any { it.severity >= AdyenThreatSeverity.IMPORTANT }

/**
 * Matches CRITICAL by equality, not by ordering, so no other severity counts.
 */
fun Collection<ThreatModel>.shouldClearKeys(): Boolean =
    isNotEmpty() && any { it.severity == AdyenThreatSeverity.CRITICAL }

/**
 * The mapping goes through a list and then toSet, so threats that map to equal ThreatModel values
 * leave one entry, and the result can be smaller than the receiver.
 */
fun Set<AdyenThreat>.toThreatModel(): Set<ThreatModel> = this.map {
    ThreatModel(
        threatType = it.type,
        isSelfResolvable = it.isCriticalSelfResolvable(),
        sdkVersion = it.sdkVersion,
        additionalDetails = it.additionalDetails,
        alertMessage = it.alertMessage,
        severity = it.severity
    )
}.toSet()

package com.adyen.ipp.common

/**
 * DiagnosisContainer provides the AttestationChecker under this name and hands it on as an
 * AttestationChecker: one type under two names.
 */
typealias SyncMarker = AttestationChecker

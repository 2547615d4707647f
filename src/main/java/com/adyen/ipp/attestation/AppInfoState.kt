package com.adyen.ipp.attestation

/**
 * Host app state kept by HostAppInfoContinuation across suspensions.
 */
interface AppInfoState

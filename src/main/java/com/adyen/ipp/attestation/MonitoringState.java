/*
 * An empty interface that serves as the common type of IdleState, ErrorState and
 * StorageErrorState.
 */
package com.adyen.ipp.attestation;

public abstract interface MonitoringState {
}

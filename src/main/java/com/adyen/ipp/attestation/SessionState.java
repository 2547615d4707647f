/*
 * An empty interface implemented by ReadyState; it declares no members.
 */
package com.adyen.ipp.attestation;

public interface SessionState {}

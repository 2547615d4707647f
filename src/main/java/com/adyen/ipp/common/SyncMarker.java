package com.adyen.ipp.common;

/**
 * The type the diagnosis container binds its attestation checker to. Declares no members.
 */
public interface SyncMarker {
}

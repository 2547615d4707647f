/*
 * A static holder for the native a(EventStore, UUID), which returns an EventRecord.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.util.UUID;

public abstract class ThreatHelper {

    static {
        Loader.l(-2071026837);
    }

    public static final native EventRecord a(EventStore store, UUID id);

}

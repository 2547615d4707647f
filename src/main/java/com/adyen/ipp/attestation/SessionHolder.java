/*
 * Wraps one ThreatScanListener in a public mutable field, filled at construction through
 * $ipp_maa$B54ef1188 and $ipp_maa$E54ef1188. equals, hashCode and toString are native.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class SessionHolder {

    public ThreatScanListener session;

    static {
        Loader.l(-548960517);
    }

    private static native Object[] $ipp_maa$B54ef1188(ThreatScanListener session);

    private static native void $ipp_maa$E54ef1188(Object self, Object fields);

    public SessionHolder(ThreatScanListener session) {
        $ipp_maa$E54ef1188(this, $ipp_maa$B54ef1188(session));
    }

    @Override
    public final native boolean equals(Object object);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

}

/*
 * Holds an AttestationRepository in a final public field and declares two native methods, a and b,
 * each of which takes an AdyenThreat.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.maa.api.model.AdyenThreat;

import ipp_maa.Loader;

public final class ThreatReporter {

    public final AttestationRepository delegate;

    static {
        Loader.l(708671243);
    }

    public ThreatReporter(AttestationRepository delegate) {
        this.delegate = delegate;
    }

    public final native void a(AdyenThreat threat);

    public final native void b(AdyenThreat threat);

}

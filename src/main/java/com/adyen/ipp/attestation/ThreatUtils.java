/*
 * Static native helpers over a ZDefendThreat. One builds an AdyenThreat from the threat, a logger,
 * summary and names text, and a fallback severity. The others map a threat to a string or to a
 * boolean.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.maa.api.model.AdyenThreat;
import com.adyen.ipp.maa.api.model.AdyenThreatSeverity;
import com.prinevia.api.v5.ZDefendThreat;

import ipp_maa.Loader;

public abstract class ThreatUtils {
    static {
        Loader.l(896398136);
    }

    public static final native AdyenThreat a(ZDefendThreat threat, Logger log, String summary, String names,
            AdyenThreatSeverity fallbackSev);

    public static final native String a(ZDefendThreat threat);

    public static final native boolean b(ZDefendThreat threat);
}

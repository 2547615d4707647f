package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.android.HostAppInfo;
import kotlin.coroutines.Continuation;

/**
 * Checks a threat model with the host app's info (JsonDateParser); the suspending call takes the caller's continuation.
 */
public interface ThreatCheck {
    Object a(ThreatInfo model, HostAppInfo hostAppInfo, Continuation continuation);
}

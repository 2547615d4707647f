package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.android.HostAppInfo;
import kotlin.coroutines.Continuation;

/**
 * Sends a request with the host app's info (ApiClient); the suspending call takes the caller's continuation.
 */
public interface ApiService {
    Object a(RequestData requestData, HostAppInfo appInfo, Continuation continuation);
}

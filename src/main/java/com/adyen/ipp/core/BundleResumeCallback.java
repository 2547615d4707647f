/*
 * Completes a suspended IPC request once its reply bundle arrives. When invoked with the bundle,
 * it drops the request's entry from the client's pending callbacks and resumes the waiting
 * coroutine with that bundle.
 */
package com.adyen.ipp.core;

import android.os.Bundle;

import com.adyen.ipp.core.api.android.ipc.CoroutineMessengerClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class BundleResumeCallback implements Function1<Bundle, Unit> {
    public final CoroutineMessengerClient client;
    public final int requestId;
    public final CancellableContinuation continuation;

    public BundleResumeCallback(CoroutineMessengerClient client, int requestId, CancellableContinuation continuation) {
        this.client = client;
        this.requestId = requestId;
        this.continuation = continuation;
    }

    @Override
    public final Unit invoke(Bundle bundle) {
        // The entry is removed before resuming, so the client's pending map keeps no callback
        // whose continuation has already completed.
        client.pendingCallbacks.remove(Integer.valueOf(requestId));
        // Resumes with a successful result carrying the bundle (a successful kotlin.Result is the
        // value itself).
        continuation.resumeWith(bundle);
        return Unit.INSTANCE;
    }
}

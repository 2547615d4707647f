/*
 * Adapts a FirmwareDownloadProgressListener to Ktor's ProgressListener. onProgress is native and
 * suspending; it receives the bytes written so far and a content length that may be null.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.model.FirmwareDownloadProgressListener;

import io.ktor.client.content.ProgressListener;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

public final class FirmwareDownloadProgressAdapter implements ProgressListener {
    public final FirmwareDownloadProgressListener listener;

    static {
        Loader.l(-400480395);
    }

    public FirmwareDownloadProgressAdapter(FirmwareDownloadProgressListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final native Object onProgress(long bytesWritten, Long contentLength, Continuation continuation);
}

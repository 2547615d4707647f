/*
 * Wraps a single CaptureHost reference in a final public field so it can be passed around as one
 * object.
 */
package com.adyen.ipp.devicerules;

/**
 * Holds a CaptureHost reference.
 */
public final class CallbackHolder {
    public final CaptureHost delegate;

    public CallbackHolder(CaptureHost delegate) {
        this.delegate = delegate;
    }
}

/*
 * A CancellationException that takes its message from element 0 of an array built natively. The
 * public no-argument constructor routes through a private one so that array exists before super
 * runs.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.util.concurrent.CancellationException;

public final class ScanCancelledException extends CancellationException {
    static {
        Loader.l(232476926);
    }

    private static native Object[] $ipp_maa$B4748f1c4();

    private static native void $ipp_maa$E4748f1c4(Object instance, Object args);

    public ScanCancelledException() {
        this($ipp_maa$B4748f1c4());
    }

    // The native side supplies the super arguments and finishes initialisation.
    private ScanCancelledException(Object[] args) {
        // args[0] must be a String or null; anything else makes this cast throw
        // ClassCastException.
        super((String) args[0]);
        $ipp_maa$E4748f1c4(this, args);
    }
}

/*
 * Checked exception built from a cause that first passes through a native step.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class WrappedException extends Exception {
    static {
        Loader.l(1672619974);
    }

    private static native Object[] $ipp_maa$B3757fa87(Throwable cause);

    private static native void $ipp_maa$E3757fa87(Object target, Object values);

    public WrappedException(Throwable cause) {
        // Java requires this(...) as the first statement, so the native step can only run inside
        // its argument.
        this($ipp_maa$B3757fa87(cause));
    }

    private WrappedException(Object[] values) {
        // The cause given to Exception is values[1], not the constructor's argument. The array
        // must hold at least two elements, and that entry must be a Throwable or null, or the cast
        // throws.
        super((Throwable) values[1]);
        $ipp_maa$E3757fa87(this, values);
    }
}

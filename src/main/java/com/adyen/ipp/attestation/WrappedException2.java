/*
 * A checked Exception built from a Throwable. The public constructor feeds the cause to a native
 * step, and a private constructor takes the resulting array so super gets its cause first.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class WrappedException2 extends Exception {
    static {
        Loader.l(-1947538809);
    }

    private static native Object[] $ipp_maa$B41950e41(Throwable cause);

    private static native void $ipp_maa$E41950e41(Object instance, Object args);

    public WrappedException2(Throwable cause) {
        this($ipp_maa$B41950e41(cause));
    }

    // The native side supplies the super arguments and finishes initialisation.
    private WrappedException2(Object[] args) {
        // The cause given to super is args[1], not the constructor's parameter.
        // Exception(Throwable) also sets the message to that cause's toString, or to null when the
        // cause is null.
        super((Throwable) args[1]);
        $ipp_maa$E41950e41(this, args);
    }
}

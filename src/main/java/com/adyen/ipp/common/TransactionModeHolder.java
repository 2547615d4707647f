/*
 * Pairs a TransactionMode with a TransactionManager, and its equals, hashCode and toString are
 * native. Both constructor arguments go to native code, first to build a state array and then,
 * with this, to finish construction. The Java code assigns neither field itself.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionManager;
import com.adyen.ipp.api.internal.payment.TransactionMode;

import ipp_pc.Loader;

public final class TransactionModeHolder {
    public TransactionMode mode;
    public TransactionManager manager;

    static {
        Loader.l(-515752186);
    }

    private static native Object[] $ipp_pc$B9c57ac4a(TransactionMode p0, TransactionManager p1);

    private static native void $ipp_pc$E9c57ac4a(Object p0, Object p1);

    public TransactionModeHolder(TransactionMode mode, TransactionManager manager) {
        // Construction is completed by native code.
        Object[] initState = $ipp_pc$B9c57ac4a(mode, manager);
        $ipp_pc$E9c57ac4a(this, initState);
    }

    @Override
    public final native boolean equals(Object p0);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}

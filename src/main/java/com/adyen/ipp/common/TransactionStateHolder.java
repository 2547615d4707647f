/*
 * Implements StateHandlerContract around a TransactionStateHandler held in a public field. The
 * constructor sends the handler to a static native method and then applies the returned state
 * array to the instance in native code.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionStateHandler;

import ipp_pc.Loader;

public final class TransactionStateHolder implements StateHandlerContract {

    public TransactionStateHandler handler;

    static {
        Loader.l(-1984148667);
    }

    private static native Object[] $ipp_pc$B8e055795(TransactionStateHandler handler);

    private static native void $ipp_pc$E8e055795(Object thiz, Object state);

    public TransactionStateHolder(TransactionStateHandler handler) {
        Object[] state = $ipp_pc$B8e055795(handler);
        $ipp_pc$E8e055795(this, state);
    }
}

/*
 * Remote log entry built from a MessageCategory and an enabled flag. Its equals, hashCode and
 * toString are native, so the rules for comparing entries cannot be seen in Java.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.model.MessageCategory;
import com.adyen.ipp.core.logging.api.LogLevel;

import ipp_pc.Loader;

public final class CategorizedRemoteLog extends BaseRemoteLog {
    public boolean enabled;
    public MessageCategory messageCategory;

    static {
        Loader.l(437523088);
    }

    private static native Object[] $ipp_pc$B21a173ff(MessageCategory messageCategory, boolean enabled);

    private static native void $ipp_pc$E21a173ff(Object thiz, Object state);

    public CategorizedRemoteLog(MessageCategory messageCategory, boolean enabled) {
        // Native code computes the category and level passed to the base log.
        this($ipp_pc$B21a173ff(messageCategory, enabled));
    }

    /**
     * Takes the native state array so that slots 0 and 1 can reach super as the category and
     * level, because Java requires the super call before any other statement. The same array then
     * finishes setup in native code.
     */
    private CategorizedRemoteLog(Object[] state) {
        super((String) state[0], (LogLevel) state[1]);
        $ipp_pc$E21a173ff(this, state);
    }

    @Override
    public final native boolean equals(Object obj);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}

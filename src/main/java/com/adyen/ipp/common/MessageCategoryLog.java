/*
 * A remote log entry tied to a MessageCategory, based on BaseRemoteLog. The public constructor
 * sends the category to native code, which returns a state array. The private constructor passes
 * elements 0 and 1 of that array to the superclass as a String and a LogLevel, then gives the
 * array back to native code to finish. equals, hashCode and toString are native.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.model.MessageCategory;
import com.adyen.ipp.core.logging.api.LogLevel;

import ipp_pc.Loader;

public final class MessageCategoryLog extends BaseRemoteLog {
    public MessageCategory category;

    static {
        Loader.l(281880855);
    }

    private static native Object[] $ipp_pc$Bb0eb7029(MessageCategory p0);

    private static native void $ipp_pc$Eb0eb7029(Object p0, Object p1);

    public MessageCategoryLog(MessageCategory category) {
        // Native code computes the super constructor arguments and completes construction.
        this($ipp_pc$Bb0eb7029(category));
    }

    private MessageCategoryLog(Object[] initState) {
        // Elements 0 and 1 must be a String and a LogLevel, or these casts throw
        // ClassCastException.
        super((String) initState[0], (LogLevel) initState[1]);
        $ipp_pc$Eb0eb7029(this, initState);
    }

    @Override
    public final native boolean equals(Object p0);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}

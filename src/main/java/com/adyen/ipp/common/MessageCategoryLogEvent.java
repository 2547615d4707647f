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

public final class MessageCategoryLogEvent extends BaseRemoteLog {
    public MessageCategory category;

    static {
        Loader.l(-1530517034);
    }

    private static native Object[] $ipp_pc$Bb2a048c8(MessageCategory p0);

    private static native void $ipp_pc$Eb2a048c8(Object p0, Object p1);

    public MessageCategoryLogEvent(MessageCategory category) {
        // Native code computes the super constructor arguments and completes construction.
        this($ipp_pc$Bb2a048c8(category));
    }

    private MessageCategoryLogEvent(Object[] initState) {
        // Elements 0 and 1 must be a String and a LogLevel, or these casts throw
        // ClassCastException.
        super((String) initState[0], (LogLevel) initState[1]);
        $ipp_pc$Eb2a048c8(this, initState);
    }

    @Override
    public final native boolean equals(Object p0);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}

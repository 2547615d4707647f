/*
 * Holds a text, a MessageCategory and a label. The constructor passes its arguments to a native
 * method that returns an Object array of field values, and a second native call applies that array
 * to the new instance. equals, hashCode and toString are native too, and the static initializer
 * calls Loader.l before any of them can run.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.model.MessageCategory;

import ipp_pc.Loader;

public final class TaggedMessage {
    public String text;

    public MessageCategory category;

    public String label;

    static {
        Loader.l(725597380);
    }

    private static native Object[] $ipp_pc$B2a34d115(String text, MessageCategory category, String label);

    private static native void $ipp_pc$E2a34d115(Object obj, Object fields);

    public TaggedMessage(String text, MessageCategory category, String label) {
        // The native runtime computes the field values and assigns them to this instance.
        Object[] fields = $ipp_pc$B2a34d115(text, category, label);
        $ipp_pc$E2a34d115(this, fields);
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}

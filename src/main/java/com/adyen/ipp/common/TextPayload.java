/*
 * A @Serializable holder of a single String value whose constructors, equals, hashCode and
 * toString all run in native code. Each constructor first calls a native builder with its
 * arguments to get an Object array of field values, then passes this and that array to the
 * matching native applier. The (int, String) constructor and the (String) constructor each have
 * their own builder and applier pair, and the two must not be mixed.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.Serializable;

@Serializable
public final class TextPayload {
    public static TextPayloadSerializerHolder Companion;
    public String value;

    static {
        // During class initialization, Loader.l runs first and then $ipp_pc$COI, before any
        // constructor or native member can be used.
        Loader.l(703178753);
        $ipp_pc$COI();
    }

    private static native Object[] $ipp_pc$B7f66317a(String value);
    private static native Object[] $ipp_pc$B7f663df3(int index, String value);

    private static native void $ipp_pc$COI();

    private static native void $ipp_pc$E7f66317a(Object obj, Object fields);
    private static native void $ipp_pc$E7f663df3(Object obj, Object fields);

    public TextPayload(int index, String value) {
        Object[] fields = $ipp_pc$B7f663df3(index, value);
        $ipp_pc$E7f663df3(this, fields);
    }

    public TextPayload(String value) {
        Object[] fields = $ipp_pc$B7f66317a(value);
        $ipp_pc$E7f66317a(this, fields);
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}

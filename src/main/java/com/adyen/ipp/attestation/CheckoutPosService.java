/*
 * Data holder for a session, several maps and lists, a count, a flag and a TimestampValue timeout.
 * Construction, equality, hashing and the text form are native. The static a builds a modified
 * copy from an existing instance.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.util.List;
import java.util.Map;

public final class CheckoutPosService {
    public Session session;
    public Map params;
    public List items;
    public List entries;
    public int count;
    public boolean enabled;
    public Map headers;
    public Map attributes;
    public TimestampValue timeout;

    static {
        Loader.l(1056168884);
    }

    private static native Object[] $ipp_maa$B0086886d(Session session, Map params, List items, List entries, int count,
            boolean enabled, Map headers, Map attributes, TimestampValue timeout);

    private static native void $ipp_maa$E0086886d(Object target, Object values);

    public CheckoutPosService(Session session, Map params, List items, List entries, int count, boolean enabled,
            Map headers, Map attributes, TimestampValue timeout) {
        // All nine arguments pass through the native step, and the returned array is applied to
        // this instance; no Java assignment happens here.
        Object[] values = $ipp_maa$B0086886d(session, params, items, entries, count, enabled, headers, attributes,
                timeout);
        $ipp_maa$E0086886d(this, values);
    }

    /**
     * Has the shape of a Kotlin copy with defaults: a source, one value for each field except
     * session, and an int mask. Session has no parameter, so this call cannot supply a new one.
     */
    public static native CheckoutPosService a(CheckoutPosService source, Map params, List items, List entries,
            int count, boolean enabled, Map headers, Map attributes, TimestampValue timeout, int mask);

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}

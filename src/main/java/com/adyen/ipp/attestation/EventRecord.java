/*
 * Record of a UUID, a creation Instant, a title and a body. Construction, equality, hashing and
 * the text form are native, and the static a produces a modified copy.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.time.Instant;
import java.util.UUID;

public final class EventRecord {
    public UUID uuid;
    public Instant createdAt;
    public String title;
    public String body;

    static {
        Loader.l(-288792457);
    }

    private static native Object[] $ipp_maa$B8d4eb634(UUID uuid, Instant createdAt, String title, String body);

    private static native void $ipp_maa$E8d4eb634(Object target, Object values);

    public EventRecord(UUID uuid, Instant createdAt, String title, String body) {
        Object[] values = $ipp_maa$B8d4eb634(uuid, createdAt, title, body);
        $ipp_maa$E8d4eb634(this, values);
    }

    /**
     * Only title and body can be supplied next to the mask; uuid and createdAt have no parameter
     * here.
     */
    public static native EventRecord a(EventRecord source, String title, String body, int mask);

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}

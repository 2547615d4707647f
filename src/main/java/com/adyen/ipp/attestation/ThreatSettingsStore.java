/*
 * A StringFilter backed by a SettingsSource and a ConcurrentHashMap cache. Each of its five
 * interface methods forwards directly to a native method.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ThreatSettingsStore implements StringFilter {

    public SettingsSource source;
    /**
     * A ConcurrentHashMap allows concurrent reads and writes without external locking, but it
     * accepts neither null keys nor null values.
     */
    public ConcurrentHashMap cache;

    static {
        Loader.l(810384609);
    }

    private static native Object[] $ipp_maa$B505d39ea(SettingsSource source);

    private static native void $ipp_maa$E505d39ea(Object self, Object fields);

    public ThreatSettingsStore(SettingsSource source) {
        $ipp_maa$E505d39ea(this, $ipp_maa$B505d39ea(source));
    }

    public final native String a(String raw);

    public final native List a(ArrayList entries);

    public final native boolean b(String value);

    public final native boolean c(String value);

    public final native boolean d(String value);

    // StringFilter's members, in the order of the native ones that do the work.
    @Override
    public final String normalize(String input) {
        // The argument type decides which a runs: normalize passes a String, while filterEntries
        // passes an ArrayList. isAllowed, isBlocked and isKnown go to b, c and d respectively.
        return a(input);
    }

    @Override
    public final List filterEntries(ArrayList entries) {
        return a(entries);
    }

    @Override
    public final boolean isAllowed(String rawValue) {
        return b(rawValue);
    }

    @Override
    public final boolean isBlocked(String rawValue) {
        return c(rawValue);
    }

    @Override
    public final boolean isKnown(String rawValue) {
        return d(rawValue);
    }
}

/*
 * ProviderContext value that holds a Set, with equals, hashCode and toString implemented natively.
 * The constructor passes the set to native code that builds a state array, and a second native
 * call applies that array to the instance.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import java.util.Set;

public final class ServiceSetValue implements ProviderContext {

    /**
     * No Java line assigns values.
     */
    public Set values;

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    private static native Object[] $ipp_pc$Bd789178f(Set values);

    private static native void $ipp_pc$Ed789178f(Object instance, Object state);

    // The field state is built and assigned by native code.
    public ServiceSetValue(Set values) {
        Object[] state = $ipp_pc$Bd789178f(values);
        $ipp_pc$Ed789178f(this, state);
    }

    static {
        Loader.l(480611362);
    }
}

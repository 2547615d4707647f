/*
 * ValueProvider that holds one string. The constructor passes the string to a native builder and
 * then gives the new object and the returned state to a native finisher; equals, hashCode and
 * toString are native.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class StringValueImpl implements ValueProvider {

    public String value;

    static {
        Loader.l(-1549422713);
    }

    private static native Object[] $ipp_pc$B83b15ac8(String value);

    private static native void $ipp_pc$E83b15ac8(Object self, Object state);

    /**
     * Construction happens in two steps: the builder does not receive this object, and only the
     * finisher does.
     */
    public StringValueImpl(String value) {
        Object[] state = $ipp_pc$B83b15ac8(value);
        $ipp_pc$E83b15ac8(this, state);
    }

    public final native String a();

    /**
     * ValueProvider's value: the native a.
     */
    @Override // com.adyen.ipp.common.ValueProvider
    public final String getValue() {
        return a();
    }

    @Override // java.lang.Object
    public final native boolean equals(Object other);

    @Override // java.lang.Object
    public final native int hashCode();

    @Override // java.lang.Object
    public final native String toString();
}

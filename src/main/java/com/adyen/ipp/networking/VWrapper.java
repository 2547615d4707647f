/*
 * A single-field wrapper around an ActivityRegistry. The constructor passes the value to the two
 * ordered native setup steps, and no Java line assigns the field.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

public final class VWrapper {
    public ActivityRegistry value;

    private static native Object[] $ipp_n$B719c115e(ActivityRegistry value);

    private static native void $ipp_n$E719c115e(Object _this, Object state);

    public VWrapper(ActivityRegistry value) {
        Object[] __state = $ipp_n$B719c115e(value);
        $ipp_n$E719c115e(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-11251794);
    }
}

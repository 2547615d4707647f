/*
 * A session record holding a name, an ActivityRegistry, an ApiResponse and a long timestamp. No
 * Java line assigns these public fields; the constructor passes all four to the two ordered native
 * setup steps.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

public final class SessionRecord {
    public ApiResponse info;
    public String name;
    public ActivityRegistry data;
    public long timestamp;

    private static native Object[] $ipp_n$B9eb97439(String name, ActivityRegistry data, ApiResponse info, long timestamp);

    private static native void $ipp_n$E9eb97439(Object _this, Object state);

    public SessionRecord(String name, ActivityRegistry data, ApiResponse info, long timestamp) {
        Object[] __state = $ipp_n$B9eb97439(name, data, info, timestamp);
        $ipp_n$E9eb97439(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1295259459);
    }
}

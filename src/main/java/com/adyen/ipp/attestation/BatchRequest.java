/*
 * Holds a batch of items with a timeout and a callback in public mutable fields, which are set by
 * passing the constructor arguments through $ipp_maa$B98598eb9 and handing the resulting array,
 * with the new object, to $ipp_maa$E98598eb9.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BatchRequest implements Marker {

    public List items;
    public long timeout;
    public Function1 callback;

    static {
        Loader.l(-1952530179);
    }

    private static native Object[] $ipp_maa$B98598eb9(List items, long timeout, Function1 callback);

    private static native void $ipp_maa$E98598eb9(Object self, Object fields);

    public BatchRequest(List items, long timeout, Function1 callback) {
        $ipp_maa$E98598eb9(this, $ipp_maa$B98598eb9(items, timeout, callback));
    }

}

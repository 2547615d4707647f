/*
 * Wraps one MessageCategory as a MarkerInterface value. Construction, equals, hashCode and
 * toString are all done by native code.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.model.MessageCategory;

import ipp_pc.Loader;

public final class MessageCategoryValue implements MarkerInterface {
    public MessageCategory category;

    static {
        Loader.l(-1289435612);
    }

    private static native Object[] $ipp_pc$Bc8c1315a(MessageCategory category);

    private static native void $ipp_pc$Ec8c1315a(Object thiz, Object properties);

    /**
     * The category goes to $ipp_pc$Bc8c1315a, and the returned array goes with this to
     * $ipp_pc$Ec8c1315a.
     */
    public MessageCategoryValue(MessageCategory category) {
        Object[] fields = $ipp_pc$Bc8c1315a(category);
        $ipp_pc$Ec8c1315a(this, fields);
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}

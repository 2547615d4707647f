/*
 * Remote log entry carrying a message category and text; its construction, equality, hash code and
 * string form run in native code loaded by the static block.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.model.MessageCategory;
import com.adyen.ipp.core.logging.api.LogLevel;

import ipp_pc.Loader;

public final class CategorizedLogEntry extends BaseRemoteLog {
    public MessageCategory category;
    public String message;

    static {
        Loader.l(-608373967);
    }

    private static native Object[] $ipp_pc$B6ebed4d2(MessageCategory p0, String p1);

    private static native void $ipp_pc$E6ebed4d2(Object p0, Object p1);

    public CategorizedLogEntry(MessageCategory category, String message) {
        // Java allows no statements before super(), so a native step computes the values first.
        // Elements 0 and 1 of its array become the BaseRemoteLog string and LogLevel, and the same
        // array then fills this object's fields.
        this($ipp_pc$B6ebed4d2(category, message));
    }

    private CategorizedLogEntry(Object[] array_obj) {
        super(((String)array_obj[0]), ((LogLevel)array_obj[1]));
        $ipp_pc$E6ebed4d2(this, array_obj);
    }

    @Override
    public final native boolean equals(Object object);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}

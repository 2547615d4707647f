/*
 * Abstract remote log entry whose category, level and timestamp are filled and read by native
 * code; the constructor accepts only the error level.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.logging.api.LogLevel;
import com.adyen.ipp.core.logging.api.RemoteLog;

import ipp_pc.Loader;

import java.time.Instant;

public abstract class LogEntry implements RemoteLog {
    public String category;
    public LogLevel level;
    public Instant date;

    static {
        Loader.l(1422281801);
    }

    private static native Object[] $ipp_pc$Bc8af2f83(String p0, LogLevel.Error p1);

    private static native void $ipp_pc$Ec8af2f83(Object p0, Object p1);

    public LogEntry(String category, LogLevel.Error level) {
        // Two native steps: the first computes field values from the arguments, and the second
        // stores them into this object. With no explicit super() call, both can run inside the
        // constructor body.
        Object[] array_obj = $ipp_pc$Bc8af2f83(category, level);
        $ipp_pc$Ec8af2f83(this, array_obj);
    }

    @Override  // com.adyen.ipp.core.logging.api.RemoteLog
    public final native String getCategory();

    @Override  // com.adyen.ipp.core.logging.api.RemoteLog
    public final native Instant getDate();

    @Override  // com.adyen.ipp.core.logging.api.RemoteLog
    public final native String getDescription();

    @Override  // com.adyen.ipp.core.logging.api.RemoteLog
    public final native LogLevel getLevel();
}

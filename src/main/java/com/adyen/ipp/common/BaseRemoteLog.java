/*
 * Abstract base for remote log entries that keep a category, level and date in public fields, with
 * construction and all four getters implemented natively. The constructor makes two calls in
 * order: a static native call turns category and level into a state array, and a second native
 * call applies that array to the new instance.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.logging.api.LogLevel;
import com.adyen.ipp.core.logging.api.RemoteLog;

import ipp_pc.Loader;

import java.time.Instant;

public abstract class BaseRemoteLog implements RemoteLog {
    public String category;
    public LogLevel level;
    public Instant date;

    private static native Object[] $ipp_pc$B13c6aaa2(String category, LogLevel level);

    private static native void $ipp_pc$E13c6aaa2(Object thiz, Object state);

    static {
        Loader.l(-1505372809);
    }

    public BaseRemoteLog(String category, LogLevel level) {
        Object[] state = $ipp_pc$B13c6aaa2(category, level);
        $ipp_pc$E13c6aaa2(this, state);
    }

    @Override
    public final native String getCategory();

    @Override
    public final native Instant getDate();

    @Override
    public final native String getDescription();

    @Override
    public final native LogLevel getLevel();
}

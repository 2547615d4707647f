/*
 * Wraps a Logger as a one-argument Kotlin function whose native invoke receives each message; the
 * logger stays reachable through its public field.
 */
package com.adyen.ipp.taptopay;

import com.adyen.ipp.core.logging.api.Logger;

import ipp_pttp.Loader;

import kotlin.jvm.functions.Function1;

public final class LoggerCallback implements Function1 {
    public final Logger logger;

    static {
        System.loadLibrary("ipp_pttp");
        Loader.l(2104840795);
    }
    public LoggerCallback(Logger logger) {
        this.logger = logger;
    }

    @Override
    public final native Object invoke(Object message);
}

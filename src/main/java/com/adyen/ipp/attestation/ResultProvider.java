/*
 * Implements ResultSupplier for an Android Context and holds a Kotlin Lazy for the result.
 * resultInitializer builds the Function0 that computes that result by calling the native a with
 * the provider.
 */
package com.adyen.ipp.attestation;

import android.content.Context;

import com.github.michaelbull.result.Result;

import ipp_maa.Loader;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ResultProvider implements ResultSupplier {
    public Context context;
    public Lazy lazyResult;

    static {
        Loader.l(-2104955225);
    }

    private static native Object[] $ipp_maa$B87cc3d23(Context context);

    /**
     * The returned Function0 defers a(provider) until it is invoked. As a Lazy initializer, it
     * runs on first value access only.
     */
    private static Function0 resultInitializer(ResultProvider provider) {
        return () -> a(provider);
    }

    private static native void $ipp_maa$E87cc3d23(Object target, Object values);

    public ResultProvider(Context context) {
        Object[] values = $ipp_maa$B87cc3d23(context);
        $ipp_maa$E87cc3d23(this, values);
    }

    public static final native Result a(ResultProvider provider);
}

/*
 * Kotlin Function1 that pairs a Target with one fixed argument, both stored in final fields.
 * invoke is native and receives only the call's input, so the bound pair is kept on the instance
 * for it.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlin.jvm.functions.Function1;

public final class BoundFunction implements Function1 {
    public final Target target;
    public final Object argument;

    static {
        Loader.l(149779000);
    }

    private static native Object[] $ipp_maa$Bc00c1a3b(Target target, Object argument);

    private static native void $ipp_maa$Ec00c1a3b(Object instance, Object values);

    public BoundFunction(Target target, Object argument) {
        this.target = target;
        this.argument = argument;
        // The final fields are set in Java before the native two-step runs with the same two
        // arguments.
        Object[] values = $ipp_maa$Bc00c1a3b(target, argument);
        $ipp_maa$Ec00c1a3b(this, values);
    }

    @Override
    public final native Object invoke(Object input);
}

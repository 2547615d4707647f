/*
 * Has a static INSTANCE and native equals, hashCode and toString. The static block calls Loader.l
 * before $ipp_maa$COI, and no Java code here assigns INSTANCE.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class SingletonHolder {
    public static SingletonHolder INSTANCE;

    static {
        Loader.l(1175966848);
        $ipp_maa$COI();
    }

    private static native void $ipp_maa$COI();

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}

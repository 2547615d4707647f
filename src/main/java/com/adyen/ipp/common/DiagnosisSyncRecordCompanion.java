/*
 * Returns a serializer from native code that the static initializer links first.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class DiagnosisSyncRecordCompanion {
    static {
        Loader.l(1891522729);
    }

    public final native KSerializer serializer();
}

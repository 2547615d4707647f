/*
 * Declares a native serializer() that returns the KSerializer for SyncTransaction; Loader.l runs
 * once when the class initializes.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class SyncTransactionCompanion {
    static {
        Loader.l(573311994);
    }

    public final native KSerializer<SyncTransaction> serializer();
}

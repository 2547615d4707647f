/*
 * Returns a FlagValue serializer from native code, which the static initializer links first.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class ConfigPayloadCompanion {

    public final native KSerializer<FlagValue> serializer();

    static {
        Loader.l(1349177896);
    }

}

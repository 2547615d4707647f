/*
 * Returns the WrappedString KSerializer through a native serializer method;
 * WrappedString.Companion has this type.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class ValueCompanion {
    static {
        Loader.l(-226697018);
    }

    public final native KSerializer<WrappedString> serializer();
}

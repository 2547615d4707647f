package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

public final class LazySerializers {
    /**
     * Every call returns the same lazily created SerializableModel serializer.
     */
    public final KSerializer<SerializableModel> serializer() {
        return (KSerializer) SerializableModel.cachedSerializer.getValue();
    }
}

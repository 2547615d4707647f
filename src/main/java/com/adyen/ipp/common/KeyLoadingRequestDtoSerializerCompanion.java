/*
 * Returns the shared KeyLoadingRequestDtoSerializer instance, which that class's static block
 * assigns.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

public final class KeyLoadingRequestDtoSerializerCompanion {
    public final KSerializer<KeyLoadingRequest> serializer() {
        return KeyLoadingRequestDtoSerializer.instance;
    }
}

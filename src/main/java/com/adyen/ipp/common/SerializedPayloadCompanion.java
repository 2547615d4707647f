/*
 * Returns the shared CombinedKeyLoadingResponseDtoSerializer.INSTANCE on every call as the
 * CombinedKeyLoadingResponseDto serializer.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

public final class SerializedPayloadCompanion {

    public final KSerializer<CombinedKeyLoadingResponseDto> serializer() {
        return CombinedKeyLoadingResponseDtoSerializer.INSTANCE;
    }

}

/*
 * Returns SeedResponseDtoSerializer.INSTANCE as the KSerializer for SeedResponseDto.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

public final class SeedResponseDtoSerializerCompanion {
    public final KSerializer<SeedResponseDto> serializer() {
        return SeedResponseDtoSerializer.INSTANCE;
    }
}

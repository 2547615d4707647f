/*
 * Hands out the single shared ConfigurationResponseDtoSerializer instance as the serializer for
 * ConfigurationResponseDto.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

public final class ConfigurationResponseDtoCompanion {
    public final KSerializer<ConfigurationResponseDto> serializer() {
        return ConfigurationResponseDtoSerializer.INSTANCE;
    }
}

/*
 * Gives access to the ConfigurationResourcesResponseDto serializer; every call returns the same
 * static instance.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

public final class ConfigurationResourcesResponseDtoCompanion {
    public final KSerializer<ConfigurationResourcesResponseDto> serializer() {
        return ConfigurationResourcesResponseDtoSerializer.instance;
    }
}

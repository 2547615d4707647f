/*
 * Returns the shared SdkExpiryResponseDtoSerializer.INSTANCE as the KSerializer for
 * SdkExpiryResponse.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

public final class SdkExpiryResponseDtoCompanion {
    public final KSerializer<SdkExpiryResponse> serializer() {
        return SdkExpiryResponseDtoSerializer.INSTANCE;
    }
}

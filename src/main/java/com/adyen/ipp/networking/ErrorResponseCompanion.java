package com.adyen.ipp.networking;

import kotlinx.serialization.KSerializer;

/**
 * Companion of ErrorResponse: hands out its generated serializer.
 */
public final class ErrorResponseCompanion {
    public final KSerializer<ErrorResponse> serializer() {
        return ErrorResponseSerializer.instance;
    }
}

/*
 * Returns the shared SdkConfigurationResourceSerializer.INSTANCE on every call instead of creating
 * a new serializer.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

public final class LedgerEntryCompanion {

    public final KSerializer<SdkConfigurationResource> serializer() {
        return SdkConfigurationResourceSerializer.INSTANCE;
    }
}

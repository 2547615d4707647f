/*
 * Stores diagnosis attribute providers by name in insertion order. registerProvider adds or
 * replaces an entry, and getProviders returns a separate read-only copy, so callers never hold the
 * live map.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider;
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProviderRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class DiagnosisAttributeProviderRegistryImpl implements DiagnosisAttributeProviderRegistry {

    public final LinkedHashMap<String, DiagnosisAttributeProvider> providers = new LinkedHashMap<>();

    @Override // com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProviderRegistry
    public final Map<String, DiagnosisAttributeProvider> getProviders() {
        // Kotlin's toMap builds a new map, so later registrations do not show up in maps already
        // returned.
        return MapsKt.toMap(this.providers);
    }

    @Override // com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProviderRegistry
    public final void registerProvider(String name, DiagnosisAttributeProvider provider) {
        name.getClass();
        provider.getClass();
        // Registering a name a second time replaces its provider but keeps the position from the
        // first registration.
        this.providers.put(name, provider);
    }
}

/*
 * Holds diagnosis attribute providers by string key and accepts new registrations under a key.
 */
package com.adyen.ipp.api.internal.diagnosis

internal interface DiagnosisAttributeProviderRegistry{

    val providers : Map<String, DiagnosisAttributeProvider>

    fun registerProvider(key: String, provider: DiagnosisAttributeProvider)
}

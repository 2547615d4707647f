package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.json.Json

/**
 * Internal configured [Json] instance for Nexo messages.
 *
 * Ignores unknown keys, coerces invalid input values to defaults and omits explicit nulls.
 *
 */
internal object NexoSerialization {
    val json: Json = Json {
        ignoreUnknownKeys = true
        // Coercion applies only where the property has a default; otherwise invalid values still
        // fail decoding.
        coerceInputValues = true
        explicitNulls = false
    }
}

/*
 * Encodes a wrapper as Base64 JSON text, the reverse of create.
 */
@file:JvmName("NexoResponseWrapperKt")

package com.adyen.ipp.api.internal.payment.model

import com.adyen.ipp.core.api.ext.asString
import com.adyen.ipp.core.api.ext.encodeToBase64
import kotlinx.serialization.encodeToString

internal fun NexoResponseWrapper.encodeToString(): String {
    // Null fields are omitted from the JSON.
    val encodedJson = NexoSerialization.json.encodeToString(this)
    return encodedJson.encodeToBase64().asString()
}

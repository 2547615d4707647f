/*
 * Decodes the JSON transaction held in a stored record wrapper using the given serializer and Json
 * instance.
 */
@file:JvmName("TransactionStorageKt")

package com.adyen.ipp.api.internal.payment.sync.storage

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal fun <T> TransactionStorage.TransactionRecordWrapper.decodeTransaction(
    serializer: KSerializer<T>,
    json: Json,
    logger: Logger,
    logTag: String,
): T? {
    // A blank serializedTransaction gives null without decoding; only SerializationException is
    // caught, logged under logTag and mapped to null, so other exceptions propagate.
    return try {
        record.serializedTransaction.takeIf { it.isNotBlank() }?.let { serializedTransaction ->
            json.decodeFromString(serializer, serializedTransaction)
        }
    } catch (ex: SerializationException) {
        logger.e(
            logTag,
            "Failed to decode stored transaction: ${ex.message}",
            ex,
        )
        null
    }
}

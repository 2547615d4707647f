@file:JvmName("NexoRequestWrapperKt")

package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.ExperimentalSerializationApi

/**
 * Serialize object to string with setup object serialization with SDK parser
 *
 * @return String NEXO encoded
 */
@ExperimentalSerializationApi
fun NexoRequestWrapper.encodeToString(): String =
    NexoSerialization.json.encodeToString(
        NexoRequestWrapper.serializer(),
        this
    )

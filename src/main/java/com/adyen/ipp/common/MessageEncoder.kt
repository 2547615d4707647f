package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import kotlinx.serialization.json.Json

/**
 * Encodes the nexo messages that NexoErrorResponder sends, with the configuration's state and the
 * SDK's Json; provided by ConfigurationStateHandlerProvider.
 */
class MessageEncoder(
    @JvmField val handler: ConfigurationStateHandler,
    @JvmField val json: Json,
)

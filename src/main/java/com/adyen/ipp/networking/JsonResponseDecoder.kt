package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger
import kotlinx.serialization.json.Json

/**
 * Decodes response bodies with the shared Json; its users are native.
 */
class JsonResponseDecoder(
    val logger: Logger,
    val json: Json,
) : ResponseDecoder

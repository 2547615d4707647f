package com.adyen.ipp.common

import com.adyen.ipp.core.api.android.SystemTime
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.serialization.json.Json

/**
 * Holds what ConfigurationRefreshAction maps a snapshot with: the clock that dates the next
 * maintenance, the Json that decodes the SDK resource, and the logger for decoding failures.
 */
internal class ConfigurationClock(
    @JvmField val clock: SystemTime,
    @JvmField val json: Json,
    @JvmField val logger: Logger,
) : ConfigurationTimeSource

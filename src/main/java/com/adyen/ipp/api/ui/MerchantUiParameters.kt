package com.adyen.ipp.api.ui

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A fixed half-second duration, visible only within this module.
 */
internal val uiDelay = 0.5.toDuration(DurationUnit.SECONDS)

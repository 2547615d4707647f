package com.adyen.ipp.api.sync

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/** A backoff delay of the sync job. 10 minutes. */
val backoffDelay: Duration = 10.minutes

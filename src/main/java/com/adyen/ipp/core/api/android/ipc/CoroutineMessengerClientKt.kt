/*
 * Sets the 90-second limit that CoroutineMessengerClient.request passes to withTimeout.
 */
package com.adyen.ipp.core.api.android.ipc

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal val defaultTimeout: Duration = 90.seconds

/*
 * Idle time after which the logs database connection auto-closes.
 */
@file:JvmName("LoggerContainerKt")

package com.adyen.ipp.core.logging.api.di

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal val autoCloseTimeout = 5.toDuration(DurationUnit.MINUTES)

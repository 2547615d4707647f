/*
 * Logs each threat as a snapshot entry at its own remote logging level with an empty policy list,
 * then returns the same list so calls can chain.
 */
@file:JvmName("MonitoringLogKt")

package com.adyen.ipp.maa.api.logging

import com.adyen.ipp.maa.api.model.AdyenThreat
import com.adyen.ipp.core.logging.api.Logger

internal fun List<AdyenThreat>.log(logger: Logger): List<AdyenThreat> {
    forEach {
        logger.log(
            MonitoringLog(
                it.remoteLoggingLevel,
                it.toString(),
                emptyList(),
                true
            )
        )
    }
    return this
}

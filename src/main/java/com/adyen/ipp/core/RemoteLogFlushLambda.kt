/*
 * Handles one channel result while batching remote logs and returns whether collecting should
 * continue. A closed or failed result, or a log that logger.addLog rejects, returns false before
 * the per-key size check runs.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.logging.internal.RemoteLogger
import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper
import kotlinx.coroutines.channels.ChannelResult

internal class RemoteLogFlushLambda(
    private val logger: RemoteLogger,
    private val logsByKey: MutableMap<String, MutableList<RemoteLogWrapper>>
) : suspend (ChannelResult<RemoteLogWrapper>) -> Boolean {

    override suspend fun invoke(p1: ChannelResult<RemoteLogWrapper>): Boolean {
        val remoteLog = p1.getOrNull() ?: return false

        return if (logger.addLog(logsByKey, remoteLog)) {
            // Keep collecting only while no batch has reached the limit
            var allBelowLimit = true
            for ((_, value) in logsByKey) {
                // Uses >=, so with a limit of 10, collecting stops as soon as any list holds 10
                // logs.
                if (value.size >= logger.batchLogsLimit) {
                    allBelowLimit = false
                    break
                }
            }

            allBelowLimit
        } else {
            false
        }
    }

}

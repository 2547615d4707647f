package com.adyen.ipp.core

import com.adyen.ipp.core.logging.api.GroupingLogger
import com.adyen.ipp.core.logging.api.RemoteLog
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.internal.RemoteLogger
import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

/**
 * Collects logs from the storage channel into groups until the timeout fires,
 * then sends every non-empty group, sorted, and starts collecting again.
 */
internal suspend fun ProducerScope<GroupingLogger.LogGroup<RemoteLog>>.produceGroups(
    logger: RemoteLogger
) {
    // Never ends by itself; each round collects until its timeout, sends the groups, then starts
    // over.
    while (true) {
        // A new conflated channel each round, so a signal from an earlier timeout cannot end this
        // round.
        val timeoutChannel = Channel<Unit>(Channel.CONFLATED)
        val timeoutJob = launch(logger.dispatcherProvider.defaultDispatcher) {
            BatchLogsTimeoutLambda(logger, timeoutChannel)(this)
        }
        // Linked map keeps first-seen order, so groups are sent in the order they first appeared.
        val logsGroups = linkedMapOf<String, MutableList<RemoteLogWrapper>>()
        while (
            select {
                /**
                 * Time-out lambda: ends the collecting loop.
                 */
                timeoutChannel.onReceive { ReturnFalseLambda()(it) }
                /**
                 * Receive lambda: takes logs from the storage channel and adds them to the groups.
                 */
                logger.logsStorage.channel
                    .onReceiveCatching {
                        // Its Boolean result decides whether collecting goes on; the timeout
                        // branch always ends it.
                        RemoteLogFlushLambda(logger, logsGroups)(it)
                    }
            }
        ) {
        }
        /**
         * Stop the current time-out channel and its job before sending the collected groups.
         */
        timeoutChannel.cancel()
        timeoutJob.cancel()
        // Groups with no logs are skipped, so first() below always has an element.
        logsGroups.entries.forEach { groupsEntry ->
            val logWrappers = groupsEntry.value.takeIf { it.isNotEmpty() } ?: return@forEach
            // Within a group, logs go out in id order, whatever order they arrived in.
            val orderedLogs = logWrappers.sortedBy { it.id }.map {
                GroupingLogger.GroupedLog(
                    id = it.id,
                    level = it.level,
                    log = it.log
                )
            }
            val logGroup = GroupingLogger.LogGroup(
                groupId = logWrappers.first().groupId,
                logs = orderedLogs
            )
            logger.logger.d(
                "RemoteLogger",
                "Logs produced -> ${logGroup.groupId} :: ${logGroup.logs.size}."
            )
            send(logGroup)
        }
    }
}

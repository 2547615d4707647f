package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.produceGroups
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.GroupingLogger
import com.adyen.ipp.core.logging.api.GroupingLogger.GroupingResult
import com.adyen.ipp.core.logging.api.GroupingLogger.GroupingScope
import com.adyen.ipp.core.logging.api.GroupingLogger.LogGroup
import com.adyen.ipp.core.logging.api.LogGroupProvider
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.RawLog
import com.adyen.ipp.core.logging.api.RemoteLog
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.w
import com.adyen.ipp.core.logging.internal.remote.LogsStorage
import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlin.time.Duration

/**
 * [GroupingLogger] implementation to log remotely, using [logsStorage] to persist logs groups temporally
 *
 * @property scope coroutines scope used to run [groupsChannel]
 * @property logsStorage storage implementation to temporally persist logs
 * @property logger logger for this class' own diagnostic messages
 * @property logGroupProvider group provider
 * @property batchLogsLimit group size limit (initial value)
 * @property batchLogsTimeout group temporary TTL (initial value)
 */
internal class RemoteLogger(
    private val scope: CoroutineScope,
    internal val dispatcherProvider: CoroutineDispatcherProvider,
    internal val logsStorage: LogsStorage,
    internal val logger: Logger,
    private val logGroupProvider: LogGroupProvider,
    internal var batchLogsLimit: Int = 50,
    internal var batchLogsTimeout: Duration = batchLogsTimeoutDefault,
    internal var batchLogsSizeLimitBytes: Int = 30_000,
) : GroupingLogger<RemoteLog> {

    /**
     * Created on first access, so the producer coroutine starts in scope only when
     * whileReceiveGroups first iterates.
     */
    private val groupsChannel by lazy { createGroupsChannel(this) }

    /**
     * Reads and delivers [RemoteLogWrapper] instances stored via [logsStorage]
     */
    override suspend fun whileReceiveGroups(
        receiver: suspend (scope: GroupingScope, groupId: LogGroup<RemoteLog>) -> GroupingResult,
    ) {
        for (group in groupsChannel) {
            logger.d(TAG, "Logs consumed <- ${group.groupId} :: ${group.logs.size}.")

            val logsGroup = group.logs.map {
                RemoteLogWrapper(
                    id = it.id,
                    groupId = group.groupId,
                    level = it.level,
                    log = it.log,
                    isRaw = it.log is RawLog,
                )
            }

            // Storage is settled only after the receiver returns. Success deletes the batch;
            // Failure requeues it only when needToRequeue is set and deletes it otherwise.
            when (val result = receiver(GroupingScope(), group)) {
                is GroupingResult.Success -> logsStorage.delete(logsGroup)
                is GroupingResult.Failure -> {
                    if (result.needToRequeue) logsStorage.reQueue(logsGroup) else logsStorage.delete(logsGroup)
                }
            }
        }
    }

    /**
     * Adds [wrapper] to its (transformed) group in [groups] if the group stays within the size limit;
     * otherwise the log is put back into the storage queue.
     */
    internal fun addLog(groups: MutableMap<String, MutableList<RemoteLogWrapper>>, wrapper: RemoteLogWrapper): Boolean {
        val groupId = logGroupProvider.transformGroup(wrapper.groupId)
        val group = groups.getOrPut(groupId) { ArrayList() }
        val currentSize = group.sumOf { it.log.estimatedSizeInBytes() }
        // The 200-byte slack is on top of the 200 each estimate already includes. With the default
        // 30_000, a combined estimate of up to 30_200 is accepted.
        if (wrapper.log.estimatedSizeInBytes() + currentSize <= batchLogsSizeLimitBytes + 200) {
            group.add(wrapper)
            return true
        }
        // A log that does not fit is returned to storage rather than dropped. The caller learns
        // this from the false result.
        logsStorage.reQueue(listOf(wrapper), true)
        return false
    }

    private companion object {

        private const val TAG = "RemoteLogger"

        fun createGroupsChannel(logger: RemoteLogger): ReceiveChannel<LogGroup<RemoteLog>> {
            return logger.scope.produce(
                block = { produceGroups(logger) },
            )
        }
    }

    /**
     * Splits a log whose description exceeds the batch size limit into multiple chunks
     * and queues each chunk separately. Each chunk keeps the original level, category and date.
     */
    private fun splitAndQueueOversizedLog(log: RemoteLog) {
        logger.d(TAG, "Log is larger than batch limit, splitting into chunks...")

        val overhead = getOverheadSizeInBytes(log)
        // For example, a 10-byte category costs 210 bytes of overhead, leaving 29_790 for each
        // description chunk under the default limit.
        val availableForDescription = batchLogsSizeLimitBytes - overhead

        // If the metadata alone reaches the limit, no chunk size can be positive. The log is
        // stored whole instead.
        if (availableForDescription <= 0) {
            logger.w(
                TAG,
                "Cannot split log: its metadata overhead ($overhead) exceeds the batch limit ($batchLogsSizeLimitBytes). Queuing as-is.",
            )
            logsStorage.queue(
                RemoteLogWrapper.create(logGroupProvider.obtainGroupId(), log.level, log)
            )
            return
        }

        // Every chunk has availableForDescription characters except possibly the last, which holds
        // the remainder.
        val chunks = log.description.chunked(availableForDescription)

        val chunkedLogs = chunks.mapIndexed { index, chunk -> ChunkedLog(log, index, chunks.size, chunk) }
        // Each chunk is queued under its own obtainGroupId result, like any other log.
        chunkedLogs.forEach { chunk -> logsStorage.queue(RemoteLogWrapper.create(logGroupProvider.obtainGroupId(), chunk.level, chunk)) }
    }

    override fun log(log: LogType) {
        // Serialises concurrent log calls on this instance, so the size check and queueing happen
        // as one step.
        synchronized(this) {
            when (log) {
                is RemoteLog -> {
                    // Levels below Info are discarded before any size work.
                    if (log.level < minLogLevel) return@synchronized
                    // Strictly greater: a log whose estimate equals the limit is queued unsplit.
                    if (log.estimatedSizeInBytes() > batchLogsSizeLimitBytes) {
                        splitAndQueueOversizedLog(log)
                    } else {
                        RemoteLogWrapper.create(logGroupProvider.obtainGroupId(), log.level, log)
                            .also { logsStorage.queue(it) }
                    }
                }
                else -> Unit
            }
        }
    }
}

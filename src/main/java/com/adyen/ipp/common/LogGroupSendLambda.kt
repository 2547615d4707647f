/*
 * Uploads one group of remote logs and adjusts the owner's retry delay by outcome. Each call first
 * waits the owner's current sendDelay, then uploads the group. Success resets the delay to the
 * default and reports scope.success(). A HeaderValueError also resets it but reports
 * failure(false). Any other error doubles the delay within bounds and reports failure(true).
 * sendDelay lives on LogsProcessor, so each group's wait depends on how earlier sends went.
 */
package com.adyen.ipp.common

import com.adyen.ipp.core.logging.api.GroupingLogger
import com.adyen.ipp.core.logging.api.RemoteLog
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.networking.api.model.ApiError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.merge
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal class LogGroupSendLambda(
    @JvmField val `$owner`: LogsProcessor,
) : suspend (GroupingLogger.GroupingScope, GroupingLogger.LogGroup<RemoteLog>) -> GroupingLogger.GroupingResult {
    public override suspend fun invoke(
        scope: GroupingLogger.GroupingScope,
        group: GroupingLogger.LogGroup<RemoteLog>,
    ): GroupingLogger.GroupingResult {
        delay(`$owner`.sendDelay)
        val sendResult = `$owner`.uploadGroup(group)
        val outcome: Result<GroupingLogger.GroupingResult, GroupingLogger.GroupingResult>
        if (sendResult.isOk) {
            `$owner`.logger.d(
                "LogsProcessor",
                "A group of " + group.logs.size + " logs was successfully sent to the server.",
            )
            `$owner`.sendDelay = LogSendDelays.defaultDelay
            outcome = Ok(scope.success())
        } else {
            val isHeaderError = sendResult.error is ApiError.HeaderValueError
            val logger = `$owner`.logger
            if (isHeaderError) {
                logger.e("LogsProcessor", "Problems with headers group: " + group.groupId)
                `$owner`.sendDelay = LogSendDelays.defaultDelay
                outcome = Err(scope.failure(false))
            } else {
                logger.e("LogsProcessor", "Couldn't send logs to the server!")
                // Backoff: at least 2 seconds, doubled, capped at the maximum delay.
                `$owner`.sendDelay = `$owner`.sendDelay.coerceAtLeast(2.seconds)
                `$owner`.sendDelay = `$owner`.sendDelay * 2
                // E.g. a delay of 500 ms is raised to 2 s and doubled to 4 s; later failures give
                // 8 s, 16 s and so on until maxDelay caps it.
                `$owner`.sendDelay = `$owner`.sendDelay.coerceAtMost(LogSendDelays.maxDelay)
                outcome = Err(scope.failure(true))
            }
        }
        // Both sides hold a GroupingResult, so merge just unwraps whichever one is present.
        return outcome.merge()
    }
}

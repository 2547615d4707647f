/*
 * Handles a flag saying whether the LogsProcessor may process logs: it writes a debug line and,
 * only when true, starts sending grouped logs.
 */
package com.adyen.ipp.common

import com.adyen.ipp.core.logging.api.d
import kotlin.time.Duration

internal class LogsEnabledLambda(
    @JvmField val owner: LogsProcessor,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        owner.logger.d("LogsProcessor", "Logger can process logs: `$enabled`.")
        if (enabled) {
            // Reset before receiving groups, so the group loop below starts from a zero backoff.
            owner.backoffMillis = Duration.ZERO
            owner.groupingLogger.whileReceiveGroups(
                LogGroupSendLambda(owner),
            )
        }
    }
}

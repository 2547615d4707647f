package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs.LineApiRequest
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs.LinesApiRequest
import com.adyen.ipp.core.api.android.app.AppForegroundHandler
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.ext.formatAsISO
import com.adyen.ipp.core.logging.api.GroupingLogger
import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.ConnectivityStateHandler
import com.adyen.ipp.networking.api.authentication.AuthenticationStateHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Startup agent that uploads grouped logs through logUploadTarget, one request per group.
 */
class LogsProcessor(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val foregroundHandler: AppForegroundHandler,
    private val connectivityHandler: ConnectivityStateHandler,
    private val authenticationHandler: AuthenticationStateHandler,
    private val logUploadTarget: LogUploadTarget,
    private val groupingLogger: GroupingLogger,
    private val logger: Logger
) : CommonStartupAgent {

    private val processorName: String = "LogsProcessor"
    override val name: String = processorName

    /**
     * Never reassigned here, so every run waits the initial backoff.
     */
    private var backoffMillis = LogsProcessorDefaults.INITIAL_BACKOFF_MILLIS

    /**
     * Runs on the IO dispatcher. It uploads only the groups in the first emission of
     * groupingLogger.logs and does not keep collecting.
     */
    override suspend fun onProcessing() {
        withContext(dispatcherProvider.ioDispatcher) {
            delay(backoffMillis)
            // Groups upload one after another in emission order.
            groupingLogger.logs.first().forEach { group -> uploadGroup(group) }
        }
    }

    /**
     * Uploads logs for a group.
     */
    private suspend fun uploadGroup(group: GroupingLogger.LogGroup) = logUploadTarget.logs(
        LinesApiRequest(
            mutableListOf<LineApiRequest>().apply {
                // Each log becomes one line with an ISO-formatted date. An empty group sends an
                // empty line list.
                group.logs.forEach { log ->
                    add(
                        LineApiRequest(
                            log.log.date.formatAsISO(),
                            log.log.category,
                            log.log.description,
                            if (log.level == LogLevel.Error) {
                                log.level.description
                            } else {
                                LogLevel.Info.description
                            }
                        )
                    )
                }
            }
        ),
        group.groupId
    )
}

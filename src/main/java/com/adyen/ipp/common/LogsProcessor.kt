/*
 * Uploads grouped remote logs as a startup agent. onProcessing waits the initial backoff, then
 * watches connectivity and authentication together and hands each change of the combined flag to
 * LogsEnabledLambda. uploadGroup turns one log group into a LinesApiRequest and sends it to the
 * upload target under the group id.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs.LineApiRequest
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs.LinesApiRequest
import com.adyen.ipp.core.api.android.app.AppForegroundHandler
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.GroupingLogger
import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.ConnectivityStateHandler
import com.adyen.ipp.networking.api.authentication.AuthenticationStateHandler
import com.adyen.ipp.networking.api.authentication.domain.AuthenticationState
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant
import java.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class LogsProcessor(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val foregroundHandler: AppForegroundHandler,
    private val connectivityHandler: ConnectivityStateHandler,
    private val authenticationHandler: AuthenticationStateHandler,
    private val logUploadTarget: LogUploadTarget,
    val groupingLogger: GroupingLogger<RemoteLog>,
    val logger: Logger
) : CommonStartupAgent {

    /**
     * processorName only feeds name, so both report "LogsProcessor".
     */
    private val processorName: String = "LogsProcessor"
    override val name: String = processorName

    /**
     * Waited once before the first upload; reset to zero when logs can be sent.
     */
    var backoffMillis: Duration = LogsProcessorDefaults.INITIAL_BACKOFF_MILLIS

    /**
     * Wait before each group upload; LogGroupSendLambda backs it off after failures.
     */
    var sendDelay: Duration = LogSendDelays.defaultDelay

    /**
     * Runs on the IO dispatcher. Groups are sent while the device is connected and authenticated;
     * LogsEnabledLambda starts receiving them each time that becomes true.
     */
    override suspend fun onProcessing() {
        withContext(dispatcherProvider.ioDispatcher) {
            // Runs once per onProcessing call, before any subscription; with the ten-second
            // default, nothing is collected for that long.
            delay(backoffMillis)
            // combine emits only after both flows have emitted, and distinctUntilChanged drops
            // repeats, so LogsEnabledLambda runs only when the flag flips. collectLatest cancels
            // the run started for the previous value at each flip, so a switch from true to false
            // cancels the run that the true value started.
            combine(connectivityHandler.state, authenticationHandler.state) { connection, authentication ->
                connection is ConnectivityStateHandler.ConnectionState.Connected &&
                    authentication is AuthenticationState.Received
            }.distinctUntilChanged().collectLatest(LogsEnabledLambda(this@LogsProcessor))
        }
    }

    /**
     * Uploads logs for a group.
     */
    suspend fun uploadGroup(group: GroupingLogger.LogGroup<RemoteLog>) = logUploadTarget.logs(
        LinesApiRequest(
            mutableListOf<LineApiRequest>().apply {
                // Lines keep the order of group.logs; an empty group still sends a request with no
                // lines.
                group.logs.forEach { log ->
                    add(
                        LineApiRequest(
                            log.log.date.formatAsISO(),
                            log.log.category,
                            log.log.description,
                            if (log.level == LogLevel.Error) {
                                // Only Error keeps its own description; every other level is sent
                                // with Info's description.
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

    /**
     * ISO_INSTANT prints the instant in UTC with a trailing Z, so log dates do not depend on the
     * device time zone.
     */
    private fun Instant.formatAsISO(): String = DateTimeFormatter.ISO_INSTANT.format(this)
}

internal object LogsProcessorDefaults {
    /**
     * backoffMillis holds ten seconds until something assigns it another value.
     */
    val INITIAL_BACKOFF_MILLIS: Duration = 10.seconds
}

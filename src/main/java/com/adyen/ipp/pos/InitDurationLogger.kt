/*
 * Reports how long SDK initialization took, measured from a monotonic start mark, once as a
 * performance log and once as a debug log, then always succeeds with Ok(Unit).
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.performance
import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlin.time.TimeSource

class InitDurationLogger(private val startTime: TimeSource.Monotonic.ValueTimeMark) {
    suspend operator fun invoke(client: InPersonPaymentsClient): Result<Unit, Nothing> {
            // Read once so that both log lines report the same duration.
            val elapsed = startTime.elapsedNow()
            InPersonPayments.logger.performance("SDK initialization took $elapsed in total.")
            InPersonPayments.logger.d(
                "IPP.InPersonPayments",
                "SDK initialization took $elapsed in total.",
            )
            return Ok(Unit)
        }
}

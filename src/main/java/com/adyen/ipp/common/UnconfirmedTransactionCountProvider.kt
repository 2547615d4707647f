/*
 * Reports the number of unconfirmed transactions as a diagnosis attribute: the online count plus
 * the offline count, written as a decimal string. A throwable raised inside runCatching becomes a
 * DiagnosisAttributeError carrying its message, unless it is a CancellationException, which is
 * rethrown instead.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider
import com.adyen.ipp.api.internal.diagnosis.DiagnosisOnlineTransactionCountProvider
import com.adyen.ipp.api.internal.diagnosis.DiagnosisSafTransactionCountProvider
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.runCatching
import java.util.concurrent.CancellationException

internal class UnconfirmedTransactionCountProvider(
    @JvmField val onlineCountProvider: DiagnosisOnlineTransactionCountProvider,
    @JvmField val offlineCountProvider: DiagnosisSafTransactionCountProvider?
) : DiagnosisAttributeProvider {

    override val name: String = "DiagnosisUnconfirmedTransactionCountProvider"

    override suspend fun provideAttribute(
        input: DiagnosisAttributeProvider.DiagnosisParams
    ): Result<DiagnosisAttributeProvider.DiagnosisAttribute, DiagnosisAttributeProvider.DiagnosisAttributeError> {
        return runCatching {
            val onlineCount = onlineCountProvider.getOnlineUnconfirmedCount()
            // Without an offline provider the offline part is 0. For example, 3 online and no
            // provider gives "3", while 3 online and 2 offline give "5".
            val offlineCount = offlineCountProvider?.getOfflineUnconfirmedCount() ?: 0
            DiagnosisAttributeProvider.DiagnosisAttribute("${onlineCount + offlineCount}", false)
        }.also {
            // Cancellation is propagated instead of being reported as an attribute error.
            if (it.isErr && it.error is CancellationException) {
                throw it.error
            }
        }.mapError { throwable ->
            DiagnosisAttributeProvider.DiagnosisAttributeError(
                throwable.message
            )
        }
    }

    companion object
}

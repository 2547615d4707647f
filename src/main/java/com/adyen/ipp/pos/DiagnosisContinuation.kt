/*
 * Runs a diagnosis for the given request through InPersonPayments.performDiagnosis and returns a
 * standard-library Result, not the two-parameter Result the remote wrappers use.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.api.diagnosis.DiagnosisRequest

internal class DiagnosisContinuation {
    suspend operator fun invoke(request: DiagnosisRequest): Result<*> =
        with(InPersonPayments) { performDiagnosis(request) }
}

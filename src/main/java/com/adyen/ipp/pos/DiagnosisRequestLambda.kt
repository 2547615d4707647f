/*
 * Holds one diagnosis request so that it can be run later against whichever client is passed in,
 * returning that client's Result.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.github.michaelbull.result.Result

internal class DiagnosisRequestLambda(private val request: DiagnosisRequest) {
    suspend operator fun invoke(client: InPersonPaymentsClient): Result<*, *> =
        client.runDiagnosis(request)
}

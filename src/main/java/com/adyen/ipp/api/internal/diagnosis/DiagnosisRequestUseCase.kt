/*
 * Runs a diagnosis request through a suspending call that is invoked like a function, and returns
 * either the DiagnosisResult or the failure as a Throwable.
 */
package com.adyen.ipp.api.internal.diagnosis

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.diagnosis.DiagnosisResult
import com.github.michaelbull.result.Result

internal interface DiagnosisRequestUseCase {

    suspend operator fun invoke(diagnosisRequest: DiagnosisRequest): Result<DiagnosisResult, Throwable>
}

/*
 * Fetches one diagnosis attribute from a provider, pairs it with the requested name, and logs the
 * outcome through the use case's logger before returning the result.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.map

class DiagnosisAttributeFetchCoroutine(
    private val provider: DiagnosisAttributeProvider,
    private val params: DiagnosisAttributeProvider.DiagnosisParams,
    private val attributeName: String,
    private val useCase: DiagnosisRequestUseCaseImpl
) {
    /**
     * The also step only observes. On success it logs at debug with the provider name and the
     * attribute, and the same Result, still paired with attributeName, goes back to the caller.
     */
    suspend fun fetch(): Result<Pair<String, DiagnosisAttributeProvider.DiagnosisAttribute>, DiagnosisAttributeProvider.DiagnosisAttributeError> =
        provider.provideAttribute(params)
            .map { attributeName to it }
            .also { result ->
                result.get()?.let { (attributeName, attribute) ->
                    useCase.logger.d(
                        "DiagnosisRequestUseCase",
                        "Provided attribute `$attributeName` from `${provider.name}`: `$attribute`."
                    )
                }
                // get and getError are checked separately, but a Result holds only one side, so
                // exactly one of the two messages is logged per call.
                result.getError()?.let { error ->
                    useCase.logger.e(
                        "DiagnosisRequestUseCase",
                        "Failed to provide attribute `$attributeName` from `${provider.name}`: ${error.getMessage()}."
                    )
                }
            }
}

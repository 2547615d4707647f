/*
 * Answers a diagnosis request by decoding its Base64 JSON payload into a Nexo request, asking
 * every registered attribute provider at the same time, and returning a Base64 JSON Nexo response
 * with a success flag. invoke chains three Result steps (decode, process, encode), so a failure in
 * one step skips the later steps and comes back as Err. process turns the collected attributes
 * into a query string and rewrites sdkExpiry when it holds JSON. It marks the response online when
 * any provider reported online.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider
import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProviderRegistry
import com.adyen.ipp.api.internal.diagnosis.DiagnosisRequestUseCase
import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator
import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper
import com.adyen.ipp.api.internal.payment.model.NexoResponseWrapper
import com.adyen.ipp.api.internal.payment.model.ResponseResult
import com.adyen.ipp.core.api.ext.asBase64
import com.adyen.ipp.core.api.ext.asString
import com.adyen.ipp.core.api.ext.decodeToString
import com.adyen.ipp.core.api.ext.encodeToBase64
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.recover
import com.github.michaelbull.result.runCatching
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.concurrent.CancellationException

internal class DiagnosisRequestUseCaseImpl(
    private val diagnosisAttributeProviderRegistry: DiagnosisAttributeProviderRegistry,
    private val errorResponseGenerator: ErrorResponseGenerator,
    internal val logger: Logger,
    private val json: Json
) : DiagnosisRequestUseCase {
    /**
     * A payload that is not Base64, or is not a NexoRequestWrapper, fails here and returns Err
     * with no error response. hostDiagnosisFlag falls back to false when the request has no
     * diagnosis part or no flag.
     */
    override suspend operator fun invoke(request: DiagnosisRequest): Result<DiagnosisResultData, Throwable> {
        return runCatching {
            json.decodeFromString<NexoRequestWrapper>(request.payload.asBase64().decodeToString())
        }.andThen { nexoRequestWrapper ->
            process(
                request,
                nexoRequestWrapper,
                DiagnosisAttributeProvider.DiagnosisParams(
                    nexoRequestWrapper.saleToPOIRequest
                        .diagnosisRequest?.hostDiagnosisFlag
                        ?: false
                )
            )
        }.andThen {
            runCatching {
                // The success flag is true only when diagnosisResponse, its response and its
                // result are all present and the result is SUCCESS. An error response recovered in
                // process is still encoded and returned as Ok.
                DiagnosisResultData(
                    json.encodeToString(it).encodeToBase64().asString(),
                    it.nexoResponse.diagnosisResponse?.response?.result == ResponseResult.SUCCESS,
                )
            }
        }
    }

    private suspend fun process(
        request: DiagnosisRequest,
        nexoRequestWrapper: NexoRequestWrapper,
        diagnosisParams: DiagnosisAttributeProvider.DiagnosisParams
    ): Result<NexoResponseWrapper, Throwable> = runCatching {
        // Collect all the attributes
        val providers = diagnosisAttributeProviderRegistry.providers
        val collectedAttributes = supervisorScope {
            providers.collectAttributes(diagnosisParams)
        }
        // Names come from the registry's map keys, so no pair overwrites another. The map is
        // mutable so that the sdkExpiry step can rewrite entries.
        val attributes = collectedAttributes.associate { it.first to it.second.attribute }.toMutableMap()

        // Map the sdk version
        val sdkExpiry = attributes["sdkExpiry"]
        // When sdkExpiry decodes as SdkVersionDetailsDto, it is replaced by its expiryDate, and a
        // version entry is added that overwrites any provider value under that key. On bad input
        // the raw string stays and only a log line records it.
        if (sdkExpiry != null) {
            try {
                val sdkVersionDetailsDto = json.decodeFromString<SdkVersionDetailsDto>(sdkExpiry)
                attributes["sdkExpiry"] = sdkVersionDetailsDto.expiryDate
                attributes["version"] = sdkVersionDetailsDto.version
            } catch (exception: SerializationException) {
                logger.e("DiagnosisRequestUseCase", "Invalid format for sdkExpiry attribute: $sdkExpiry", exception)
            } catch (exception: IllegalArgumentException) {
                logger.e("DiagnosisRequestUseCase", "Invalid input for sdkExpiry attribute: $sdkExpiry", exception)
            }
        }

        // Build response
        val nexoResponseString = NexoResponseUtils.mapToQueryString(attributes)
        // This is false when no attribute was collected.
        val isOnline = collectedAttributes.any { it.second.online }
        NexoResponseUtils.buildDiagnosisResponse(
            nexoRequestWrapper,
            nexoResponseString,
            ResponseResult.SUCCESS,
            isOnline
        )

    }.onFailure { throwable ->
        if (throwable is CancellationException) {
            // Cancellation is rethrown so that it is not turned into an error response by recover
            // below.
            throw throwable
        }
    }.recover { throwable ->
        logger.e("DiagnosisRequestUseCase", "Failed to deserialize diagnosis request.", throwable)
        // Any other throwable from collecting or building becomes Ok with this error response, so
        // invoke still encodes a reply.
        errorResponseGenerator.generateLocalDiagnosisNexoError(
            ErrorCondition.UnavailableService(),
            request,
            false
        )
    }

    /**
     * Asks every provider at once, each under its registry key. An attribute whose provider fails
     * is logged by its fetch and left out.
     */
    private suspend fun Map<String, DiagnosisAttributeProvider>.collectAttributes(
        params: DiagnosisAttributeProvider.DiagnosisParams
    ): List<Pair<String, DiagnosisAttributeProvider.DiagnosisAttribute>> = supervisorScope {
        // get turns a failed fetch into null, which filterNotNull drops, so the list can be
        // shorter than the map.
        map { (name, provider) ->
            async { DiagnosisAttributeFetchCoroutine(provider, params, name, this@DiagnosisRequestUseCaseImpl).fetch().get() }
        }.awaitAll().filterNotNull()
    }
}

/*
 * Sends the SoftPOS config webapp's configuration, resources, SDK expiry, seed, key-loading,
 * device-enablement and log requests over a Ktor HttpClient. Each public suspend method logs its
 * own name. It then passes the expected response type as typeInfo, plus one private
 * HttpRequestBuilder extension, to httpClient.performRequest, or to performTransactionRequest for
 * enable and loadCombinedKey. Each builder sets the HTTP method, points the endpoint at
 * SecureChannelWebapp.SoftPOSConfig, sets a body when there is one, and calls applyHeaders last.
 * The class keeps no mutable state of its own, and logger and referenceHelper are also handed to
 * KtorPosApi.
 */
@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.DeviceEnablementRemoteDataSource
import com.adyen.ipp.api.internal.configuration.KeyLoadingRemoteDataSource
import com.adyen.ipp.api.internal.keymanagement.model.CombinedKeyData
import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenRequest
import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenRequestData
import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenResponse
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs.LinesApiRequest
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.methodCall
import com.adyen.ipp.networking.api.SecureChannelWebapp
import com.adyen.ipp.networking.api.data.KtorPosApi
import com.adyen.ipp.networking.api.model.ApiError
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import com.adyen.ipp.networking.api.setEndpoint
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

/**
 * Client for the SoftPOS config webapp. Every call logs itself first, then returns a Result whose
 * error side is the ApiError of the request.
 */
class KtorSoftPosConfigApi(
    private val logger: Logger,
    private val httpClient: HttpClient,
    referenceHelper: TraceParentPspReferenceRepositoryHelper
) : KtorPosApi(logger, referenceHelper),
    KeyLoadingRemoteDataSource,
    DeviceEnablementRemoteDataSource,
    ApiMarker,
    AnimationTypeMarker {

    /**
     * Fetches the configuration with a GET on v4/configuration and returns it as
     * ConfigurationResponseDto.
     */
    suspend fun configuration(): Result<ConfigurationResponseDto, ApiError> {
        logger.methodCall(
            tag = "KtorSoftPosConfigApi",
            method = "configuration",
        )

        // The typeInfo argument and the declared Result type both name ConfigurationResponseDto,
        // so changing one without the other puts them out of step.
        return httpClient.performRequest(typeInfo<ConfigurationResponseDto>(), "KtorSoftPosConfigApi") {
            configureConfigurationRequest()
        }
    }

    /**
     * Same pattern as configuration, but a GET on v4/configuration/resources.
     */
    suspend fun configurationResources(): Result<ConfigurationResourcesResponseDto, ApiError> {
        logger.methodCall(
            tag = "KtorSoftPosConfigApi",
            method = "configurationResources",
        )

        return httpClient.performRequest(typeInfo<ConfigurationResourcesResponseDto>(), "KtorSoftPosConfigApi") {
            configureResourcesRequest()
        }
    }

    /**
     * POST to v1/diagnosis/sdkExpiry with no body, read as SdkExpiryResponse.
     */
    suspend fun sdkExpiry(): Result<SdkExpiryResponse, ApiError> {
        logger.methodCall(
            tag = "KtorSoftPosConfigApi",
            method = "sdkExpiry",
        )

        return httpClient.performRequest(typeInfo<SdkExpiryResponse>(), "KtorSoftPosConfigApi") {
            configureSdkExpiryRequest()
        }
    }

    /**
     * POST to v4/configuration/seed with no body.
     */
    suspend fun seed(): Result<SeedResponseDto, ApiError> {
        logger.methodCall(
            tag = "KtorSoftPosConfigApi",
            method = "seed",
        )

        return httpClient.performRequest(typeInfo<SeedResponseDto>(), "KtorSoftPosConfigApi") {
            configureSeedRequest()
        }
    }

    /**
     * Implements DeviceEnablementRemoteDataSource, and unlike the four calls above it goes through
     * performTransactionRequest.
     */
    override suspend fun enable(data: EnablementTokenRequestData): Result<EnablementTokenResponse, ApiError> {
        logger.methodCall(
            tag = "KtorSoftPosConfigApi",
            method = "enable",
        )
        // The response is read as EnablementTokenResponse and returned without any mapping.
        return httpClient.performTransactionRequest(typeInfo<EnablementTokenResponse>(), "KtorSoftPosConfigApi") {
            configureEnableRequest(data)
        }
    }

    /**
     * Implements KeyLoadingRemoteDataSource by posting the two byte arrays to v4/keys/load and
     * turning the reply into CombinedKeyData.
     */
    override suspend fun loadCombinedKey(
        keyData: ByteArray,
        keyDataKsn: ByteArray
    ): Result<CombinedKeyData, ApiError> {
        logger.methodCall(
            tag = "KtorSoftPosConfigApi",
            method = "loadCombinedKey",
        )

        // The explicit type argument and typeInfo both name CombinedKeyLoadingResponseDto and must
        // stay in step.
        val result = httpClient.performTransactionRequest<CombinedKeyLoadingResponseDto>(typeInfo<CombinedKeyLoadingResponseDto>(), "KtorSoftPosConfigApi") {
            configureKeyLoadRequest(keyData, keyDataKsn)
        }

        // map touches only a success, copying tmk, data, dataKsn, pin and pinKsn one to one, while
        // an ApiError passes through unchanged.
        return result.map {
            CombinedKeyData(
                tmk = it.tmk,
                data = it.data,
                dataKsn = it.dataKsn,
                pin = it.pin,
                pinKsn = it.pinKsn,
            )
        }
    }

    // Logs endpoint
    suspend fun transactionLogs(
        request: LinesApiRequest?, pspReference: String?
    ): Result<HttpResponse, ApiError> {
        // Posts transaction log lines to v3/logs, with pspReference going into the headers rather
        // than the body.
        logger.methodCall(
            tag = "KtorSoftPosConfigApi",
            method = "transactionLogs",
        )

        // The success value is the HttpResponse itself rather than a decoded DTO, so reading its
        // body is left to the caller.
        return httpClient.performRequest(typeInfo<HttpResponse>(), "KtorSoftPosConfigApi") {
            configureLogsRequest(request, pspReference)
        }
    }

    /**
     * Every builder below ends with applyHeaders, after the method, endpoint and any body are set,
     * and the GET builders set no body.
     */
    private fun HttpRequestBuilder.configureConfigurationRequest() {
        method = HttpMethod.Get
        setEndpoint(
            webapp = SecureChannelWebapp.SoftPOSConfig,
            endpoint = "v4/configuration"
        )
        applyHeaders()
    }

    private fun HttpRequestBuilder.configureResourcesRequest() {
        method = HttpMethod.Get
        setEndpoint(
            webapp = SecureChannelWebapp.SoftPOSConfig,
            endpoint = "v4/configuration/resources"
        )
        applyHeaders()
    }

    private fun HttpRequestBuilder.configureSdkExpiryRequest() {
        method = HttpMethod.Post
        setEndpoint(
            webapp = SecureChannelWebapp.SoftPOSConfig,
            endpoint = "v1/diagnosis/sdkExpiry"
        )
        applyHeaders()
    }


    private fun HttpRequestBuilder.configureSeedRequest() {
        method = HttpMethod.Post
        setEndpoint(
            webapp = SecureChannelWebapp.SoftPOSConfig,
            endpoint = "v4/configuration/seed"
        )
        applyHeaders()
    }

    private fun HttpRequestBuilder.configureKeyLoadRequest(
        keyData: ByteArray,
        keyDataKsn: ByteArray
    ) {
        method = HttpMethod.Post
        setEndpoint(
            webapp = SecureChannelWebapp.SoftPOSConfig,
            endpoint = "v4/keys/load"
        )
        // keyData goes out as rsaPubKey and keyDataKsn as rsaKeySignature.
        setBody(KeyLoadingRequest(rsaPubKey = keyData, rsaKeySignature = keyDataKsn))
        applyHeaders()
    }

    private fun HttpRequestBuilder.configureEnableRequest(data: EnablementTokenRequestData) {
        method = HttpMethod.Post
        setEndpoint(
            webapp = SecureChannelWebapp.SoftPOSConfig,
            endpoint = "v3/devices/enablement/nyc1/enable"
        )
        // The caller's data is wrapped in EnablementTokenRequest under its request field.
        setBody(EnablementTokenRequest(request = data))
        applyHeaders()
    }

    private fun HttpRequestBuilder.configureLogsRequest(
        request: LinesApiRequest?,
        pspReference: String?
    ) {
        // Both request and pspReference may be null, and neither is checked before use.
        method = HttpMethod.Post
        setEndpoint(
            webapp = SecureChannelWebapp.SoftPOSConfig, endpoint = "v3/logs"
        )
        // A null request is sent as an empty body typed as LinesApiRequest
        setBody(request)
        // This is the only request that passes pspReference to applyHeaders (as the trace id).
        // Every other request uses the defaults of applyHeaders.
        applyHeaders(traceId = pspReference)
    }
}

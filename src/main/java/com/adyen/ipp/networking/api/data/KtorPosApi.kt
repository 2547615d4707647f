package com.adyen.ipp.networking.api.data

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.RequestExecutor
import com.adyen.ipp.networking.api.model.ApiError
import com.adyen.ipp.networking.ErrorResponse
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import com.github.michaelbull.result.Result
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo
import kotlin.coroutines.Continuation

/**
 * Base API with [performRequest] method that performs requests to the API.
 */
public open class KtorPosApi(
    logger: Logger,
    traceParentPspReferenceRepositoryHelper: TraceParentPspReferenceRepositoryHelper
) {

    /**
     * Every error response goes through handleError, so a subclass override of handleError also
     * changes how this executor reports failures.
     */
    private val executor: RequestExecutor = RequestExecutor(
        logger,
        traceParentPspReferenceRepositoryHelper,
        { resp -> handleError(resp) }
    )

    /**
     * Adds the traceparent header, generated when [traceId] is null, and the attestation token if present.
     */
    public fun HttpRequestBuilder.applyHeaders(
        traceId: String? = null,
        attestationToken: String? = null,
    ) {
        // append adds a value rather than replacing one, so calling applyHeaders twice sends two
        // traceparent values. When traceId is null, a fresh value comes from the helper.
        headers.append(
            "traceparent",
            traceId ?: executor.traParentHelper.traceParent
        )
        // The header is sent only when a token is given.
        attestationToken?.let { headers.append("Attestation-Token", it) }
    }

    /**
     * Open so a subclass can map HTTP failures to its own ApiError. The default keeps the status
     * code, a fixed message and the error body, which may be null.
     */
    public open suspend fun handleError(resp: HttpResponse): ApiError {
        val statusCode = resp.status.value
        val responseBody = resp.body<ErrorResponse?>()
        return ApiError.HttpError(
            statusCode,
            "Request failed",
            responseBody
        )
    }


    /**
     * Performs and handles the request of the API with the receiver http client
     * @param typeInfo Response body parameterized type
     * @param tag      human-readable call name for logging/diagnostics
     * @param block    request configuration block (method, url, body, headers …)
     *
     * @return Success with the [T] model if succeeded, otherwise a failure with the [ApiError]
     */
    public suspend fun <T> HttpClient.performRequest(
        typeInfo: TypeInfo,
        tag: String,
        block: HttpRequestBuilder.() -> Unit
    ): Result<T, ApiError> =
        executor.performRequest(this, typeInfo, tag, block)


    /**
     * Takes the same arguments and gives the same result type as performRequest, but goes through
     * the executor's transaction path.
     */
    public suspend fun <T> HttpClient.performTransactionRequest(
        typeInfo: TypeInfo,
        tag: String,
        block: HttpRequestBuilder.() -> Unit
    ): Result<T, ApiError> =
        executor.performTransactionRequest(this, typeInfo, tag, block)

    public companion object {
        /**
         * handleError in the compiled form that KtorPosApiContinuation resumes: the API, the
         * response and the continuation; may return COROUTINE_SUSPENDED.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        public fun parseErrorResponse(api: KtorPosApi, resp: HttpResponse?, continuation: Continuation<Any?>): Any? =
            (KtorPosApi::handleError as (KtorPosApi, HttpResponse?, Continuation<Any?>) -> Any?)(api, resp, continuation)
    }
}

/*
 * Executes a Ktor request built by the caller's block and wraps the outcome in a Result. A 2xx
 * response is decoded to the type that typeInfo gives, any other status is mapped by errorHandler,
 * and IOException or SerializationException becomes an ApiError, while cancellation still
 * propagates. performRequest and performTransactionRequest share execute and differ only in the
 * onResponse hook, which the transaction variant uses to store the PSP reference header.
 */
package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.w
import com.adyen.ipp.networking.api.model.ApiError
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.SerializationException
import java.io.IOException

/**
 * Runs the requests of KtorPosApi: a success status gives the body as [TypeInfo] describes it, any
 * other status goes through [errorHandler]; I/O and decoding failures become their ApiError.
 * A transaction request also keeps the PSP reference the response carries.
 */
class RequestExecutor(
    private val logger: Logger,
    val traParentHelper: TraceParentPspReferenceRepositoryHelper,
    private val errorHandler: suspend (HttpResponse) -> ApiError,
) {

    suspend fun <T> performRequest(
        client: HttpClient,
        typeInfo: TypeInfo,
        tag: String,
        block: HttpRequestBuilder.() -> Unit,
    ): Result<T, ApiError> = execute(client, typeInfo, tag, block) { }

    /**
     * The header is read before the status check, so a failed response's reference is stored too.
     * A missing header leaves the previous value in place.
     */
    suspend fun <T> performTransactionRequest(
        client: HttpClient,
        typeInfo: TypeInfo,
        tag: String,
        block: HttpRequestBuilder.() -> Unit,
    ): Result<T, ApiError> = execute(client, typeInfo, tag, block) { response ->
        response.headers[PSP_REFERENCE_HEADER]?.let { traParentHelper.pspReference = it }
    }

    private suspend fun <T> execute(
        client: HttpClient,
        typeInfo: TypeInfo,
        tag: String,
        block: HttpRequestBuilder.() -> Unit,
        onResponse: (HttpResponse) -> Unit,
    ): Result<T, ApiError> = try {
        val response = client.request(block)
        onResponse(response)
        // isSuccess covers 200 to 299. For example, a 404 goes to errorHandler and is logged as
        // "failed with status 404".
        if (response.status.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            Ok(response.body<Any?>(typeInfo) as T)
        } else {
            logger.w(TAG, "$tag failed with status ${response.status.value}")
            Err(errorHandler(response))
        }
    } catch (e: CancellationException) {
        // This is caught first so that coroutine cancellation is not turned into an Err. Exception
        // types not caught here escape to the caller.
        throw e
    } catch (e: IOException) {
        logger.w(TAG, "$tag failed: ${e.message}")
        Err(ApiError.CaughtIOException(e))
    } catch (e: SerializationException) {
        // Decoding runs inside the try, so a body that does not match typeInfo ends up here
        // instead of escaping.
        logger.w(TAG, "$tag: response not decoded: ${e.message}")
        Err(ApiError.SerializationError)
    }

    private companion object {
        const val TAG = "RequestExecutor"
        const val PSP_REFERENCE_HEADER = "pspReference"
    }
}

/*
 * Declares a Ktor-based POS API client whose request members, all named a, are external, so their
 * bodies are native code rather than Kotlin. It extends KtorPosApi with the logger and helper and
 * implements CheckoutPosApiClient. The instance overloads take a body or path, a String value and
 * a Continuation, and return Any?. The static overloads take the client, a body or
 * ProgressListener, and an HttpRequestBuilder, and return Unit.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackRequest
import com.adyen.ipp.api.internal.payment.model.FirmwareDownloadProgressListener
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.data.KtorPosApi
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import io.ktor.client.HttpClient
import io.ktor.client.content.ProgressListener
import io.ktor.client.request.HttpRequestBuilder
import ipp_pc.Loader
import kotlin.coroutines.Continuation

class KtorPosApiClient(
    logger: Logger, client: HttpClient, helper: TraceParentPspReferenceRepositoryHelper
) :
    KtorPosApi(logger, helper), CheckoutPosApiClient {
    /**
     * The parameters are stored again as private fields because plain constructor parameters are
     * not visible to members. logger is also handed to the superclass.
     */
    private val logger: Logger = logger
    private val client: HttpClient = client

    // The request bodies below are implemented in native code.
    external fun a(request: TransactionCallbackRequest, value: String, continuation: Continuation<Any?>): Any?

    external fun a(body: PosReportBody, value: String, continuation: Continuation<Any?>): Any?

    external fun a(path: String, body: PosUpdateBody, value: String, continuation: Continuation<Any?>): Any?

    external fun a(path: String, body: PosQueryBody, value: String, continuation: Continuation<Any?>): Any?

    external fun a(path: String, body: PosEventBody, value: String, continuation: Continuation<Any?>): Any?

    external fun a(path: String, target: FirmwareDownloadProgressListener, continuation: Continuation<Any?>): Any?

    external fun a(path: String, value: String, body: PosRequestBody, continuation: Continuation<Any?>): Any?

    companion object {
        init {
            // Runs once, when the class is initialized, which happens before any instance is built
            // or any static a overload runs.
            Loader.l(284859544)
        }

        // @JvmStatic also exposes these as static methods on KtorPosApiClient. The overloads are
        // told apart only by their parameter types.
        @JvmStatic
        external fun a(value: Any): String

        @JvmStatic
        external fun a(
            api: KtorPosApiClient,
            request: TransactionCallbackRequest,
            value: String,
            builder: HttpRequestBuilder
        ): Unit

        @JvmStatic
        external fun a(
            api: KtorPosApiClient,
            body: PosRequestBody,
            path: String,
            value: String,
            builder: HttpRequestBuilder
        ): Unit

        @JvmStatic
        external fun a(
            api: KtorPosApiClient,
            body: PosUpdateBody,
            path: String,
            value: String,
            builder: HttpRequestBuilder
        ): Unit

        @JvmStatic
        external fun a(
            api: KtorPosApiClient,
            body: PosQueryBody,
            path: String,
            value: String,
            builder: HttpRequestBuilder
        ): Unit

        @JvmStatic
        external fun a(
            api: KtorPosApiClient,
            body: PosEventBody,
            path: String,
            value: String,
            builder: HttpRequestBuilder
        ): Unit

        @JvmStatic
        external fun a(
            api: KtorPosApiClient,
            body: PosReportBody,
            value: String,
            builder: HttpRequestBuilder
        ): Unit

        // Unlike the other static overloads, this one takes no String value, and it takes a
        // ProgressListener in place of a body.
        @JvmStatic
        external fun a(
            api: KtorPosApiClient,
            path: String,
            listener: ProgressListener,
            builder: HttpRequestBuilder
        ): Unit
    }
}

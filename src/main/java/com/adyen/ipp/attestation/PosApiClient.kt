/*
 * A KtorPosApi client built through a native builder. The public constructor turns logger, client
 * and helper into an array, two slots of which feed the superclass before the native initializer
 * sets logger and client. Request, submit and query each take one request type, and the private
 * factories give native code lambdas that route an HttpRequestBuilder to the matching buildRequest
 * overload.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.data.KtorPosApi
import com.adyen.ipp.networking.api.model.ApiError
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The superclass call casts args[1] to Logger and args[3] to
 * TraceParentPspReferenceRepositoryHelper. The builder's array must keep that layout, or
 * construction fails with ClassCastException before init runs.
 */
class PosApiClient private constructor(args: Array<Any?>) :
  KtorPosApi(args[1] as Logger, args[3] as TraceParentPspReferenceRepositoryHelper) {
  @JvmField var logger: Logger? = null

  @JvmField var client: HttpClient? = null

  // The native code supplies the super constructor arguments
  constructor(logger: Logger, client: HttpClient, helper: TraceParentPspReferenceRepositoryHelper) :
    this(`$ipp_maa$Be1d4be30`(logger, client, helper))

  init {
    // This runs after the KtorPosApi constructor and after logger and client take their null
    // defaults, so the native assignments are not overwritten.
    `$ipp_maa$Ee1d4be30`(this, args)
  }

  external fun request(request: StateHandlerContract, continuation: ContinuationImpl): Any?

  external fun submit(request: Request2, continuation: ContinuationImpl): Any?

  external fun query(request: TokenRequest, continuation: ContinuationImpl): Any?

  external override suspend fun handleError(response: HttpResponse): ApiError

  companion object {
    init {
      Loader.l(-802362483)
    }

    @JvmStatic
    private external fun `$ipp_maa$Be1d4be30`(
      logger: Logger,
      client: HttpClient,
      helper: TraceParentPspReferenceRepositoryHelper,
    ): Array<Any?>

    // Request builder callbacks handed out to the native code
    @JvmStatic
    private fun `$ipp_maa$C15212857`(client: PosApiClient, request: StateHandlerContract): (HttpRequestBuilder) -> Unit? =
      { builder -> buildRequest(client, request, builder) }

    /**
     * Each factory captures the client and the request, and the returned lambda only forwards a
     * builder to buildRequest.
     */
    @JvmStatic
    private fun `$ipp_maa$C15463df8`(client: PosApiClient, request: Request2): (HttpRequestBuilder) -> Unit? =
      { builder -> buildRequest(client, request, builder) }

    @JvmStatic
    private fun `$ipp_maa$C15fe32b9`(client: PosApiClient, request: TokenRequest): (HttpRequestBuilder) -> Unit? =
      { builder -> buildRequest(client, request, builder) }

    @JvmStatic
    private external fun `$ipp_maa$Ee1d4be30`(instance: Any?, args: Any?)

    /**
     * The overload is chosen at compile time from the request's static type.
     */
    @JvmStatic
    external fun buildRequest(client: PosApiClient, request: StateHandlerContract, builder: HttpRequestBuilder): Unit?

    @JvmStatic
    external fun buildRequest(client: PosApiClient, request: Request2, builder: HttpRequestBuilder): Unit?

    @JvmStatic
    external fun buildRequest(client: PosApiClient, request: TokenRequest, builder: HttpRequestBuilder): Unit?
  }
}

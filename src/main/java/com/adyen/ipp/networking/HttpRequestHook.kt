package com.adyen.ipp.networking

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder

/**
 * A hook run on each outgoing Ktor request (HttpRequestInterceptor): it may alter the request and
 * returns the body to send; its implementation is native.
 */
interface HttpRequestHook {
    suspend fun a(request: HttpRequestBuilder, body: Any?, client: HttpClient): Any?
}

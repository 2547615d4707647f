package com.adyen.ipp.networking.api.channel

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import io.ktor.util.Attributes
import io.ktor.util.reflect.TypeInfo

/**
 * Handles the calls that go through a secure channel, identified by the matchers given to [initialize].
 *
 * The SecureChannelInterceptor is meant to provide this through the following public functions:
 * - [initialize] to identify relevant endpoints and their parameters
 * - [handleRequest]
 * - [handleResponse]
 * - [authenticate]
 */
public interface SecureChannelInterceptor {
    /**
     * Configure the interceptor with its relevant types for secure channel calls.
     * Note: Interceptor's configuration is done inside HttpClient, but it's not available to the interceptor directly!
     * So, it can be set using this function using the extracted configuration.
     *
     * @param matchers: All the types of secure channels to manage, each sorted by ChannelPurpose.
     *                  The Regex is used to identify if a certain url/scope should be put in a certain channel.
     */
    public fun initialize(matchers: Map<Regex, ChannelPurpose>)

    /**
     * Alter a request for secure channel flow operations.
     *
     * @param requestBuilder: builder for the current request
     * @param body: the original request body, may be null
     * @param client: HttpClient to perform requests with
     */
    public suspend fun handleRequest(
        requestBuilder: HttpRequestBuilder,
        body: Any?,
        client: HttpClient
    ): Any

    /**
     * Handle a response for secure channel calls.
     *
     * @param requestUrl: the url of the request
     * @param info: the parameterized TypeInfo of the response object
     * @param resp: the response object for the call
     * @param body: the original body of the request
     */
    public suspend fun handleResponse(
        requestUrl: Url,
        info: TypeInfo,
        resp: HttpResponse,
        body : Any
    ): Any

    /**
     * Authenticates a request using its scope from the interceptor's attributes
     *
     * @param attributes: the ktor attributes object from the request pipeline
     */
    public suspend fun authenticate(attributes: Attributes): Url
}

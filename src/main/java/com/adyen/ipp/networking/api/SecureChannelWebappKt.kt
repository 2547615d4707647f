/*
 * Tags a Ktor request with its target webapp and endpoint through the request's attributes.
 */
@file:JvmName("SecureChannelWebappKt")

package com.adyen.ipp.networking.api

import com.adyen.ipp.networking.AttributeKeys
import io.ktor.client.request.HttpRequestBuilder

public fun HttpRequestBuilder.setEndpoint(
    webapp: SecureChannelWebapp,
    endpoint: String
) {
    // put overwrites an existing value, so calling this again replaces both the webapp and the
    // endpoint.
    attributes.put(AttributeKeys.clientKey, webapp)
    attributes.put(AttributeKeys.serverKey, endpoint)
}

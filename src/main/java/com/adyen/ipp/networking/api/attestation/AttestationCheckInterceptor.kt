/*
 * Declares a single hook that takes a Ktor response pipeline context and the response container it
 * carries, returning nothing.
 */
package com.adyen.ipp.networking.api.attestation

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext

internal interface AttestationCheckInterceptor {

    fun interceptAfter(
        context: PipelineContext<HttpResponseContainer, HttpClientCall>,
        responseContainer: HttpResponseContainer,
    )
}

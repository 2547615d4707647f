/*
 * Declares a suspending step that prepares a Ktor request from a challenge and a body, returning
 * Unit or an AttestationKeyError.
 */
package com.adyen.ipp.networking.api.attestation

import com.github.michaelbull.result.Result
import io.ktor.client.request.HttpRequestBuilder

internal interface AttestationRequestPreparer {
    suspend fun prepare(
        requestBuilder: HttpRequestBuilder,
        challenge: ByteArray,
        requestBody: AttestationRequestBody,
    ): Result<Unit, AttestationKeyError>
}

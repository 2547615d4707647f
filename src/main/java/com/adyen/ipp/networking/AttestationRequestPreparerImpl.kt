/*
 * Implements AttestationRequestPreparer with all of its behaviour in native code. The constructor
 * passes its three dependencies to a native builder, then hands the returned array and the new
 * object to a second native call. prepare and the a and b overloads are external and take a
 * continuation last, the JVM calling shape of suspend functions. Each returns Any?, so a call can
 * yield the coroutine suspension marker instead of a value. The JNI binding tells the overloads
 * apart only by parameter types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.attestation.AttestationKeyError
import com.adyen.ipp.networking.api.attestation.AttestationRequestBody
import com.adyen.ipp.networking.api.attestation.AttestationRequestPreparer
import com.github.michaelbull.result.Result
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.serialization.ContentConverter
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AttestationRequestPreparerImpl(
    attestationService: AttestationRequestBuilder,
    contentConverter: ContentConverter,
    logger: Logger,
) : AttestationRequestPreparer {
    /**
     * The Kotlin code never assigns these three fields, so the constructor arguments reach the
     * object only through the native calls. Reading one that is still unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var attestationService: AttestationRequestBuilder
    lateinit var contentConverter: ContentConverter
    lateinit var logger: Logger

    init {
        val os = `$ipp_n$B80f491c2`(attestationService, contentConverter, logger)
        `$ipp_n$E80f491c2`(this, os)
    }

    companion object {
        /**
         * Runs when the class is first initialized, which loads the library before the init block
         * can call either native helper.
         */
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-1078171411)
        }

        @JvmStatic
        private external fun `$ipp_n$B80f491c2`(
            attestationService: AttestationRequestBuilder,
            contentConverter: ContentConverter,
            logger: Logger
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_n$E80f491c2`(self: Any?, os: Any?)
    }

    /**
     * prepare yields Ok(Unit) or Err(AttestationKeyError) from the result library; as a suspend
     * function it may also suspend before returning.
     */
    external override suspend fun prepare(
        builder: HttpRequestBuilder,
        payload: ByteArray,
        body: AttestationRequestBody
    ): Result<Unit, AttestationKeyError>

    external fun a(
        session: SessionRecord,
        body: AttestationRequestBody,
        continuation: ContinuationImpl
    ): Any?

    external fun a(
        builder: HttpRequestBuilder,
        body: AttestationRequestBody,
        session: SessionRecord,
        continuation: ContinuationImpl
    ): Any?

    external fun a(
        value: Any?,
        body: AttestationRequestBody,
        continuation: ContinuationImpl
    ): Any?

    external fun b(
        session: SessionRecord,
        body: AttestationRequestBody,
        continuation: ContinuationImpl
    ): Any?
}

package com.adyen.ipp.api.diagnosis

import android.os.Parcelable
import com.adyen.ipp.api.exception.MalformedDiagnosisRequestException
import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper
import com.adyen.ipp.common.DiagnosisRequestData
import com.adyen.ipp.core.api.ext.asString
import com.adyen.ipp.core.api.ext.encodeToBase64
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException

/**
 * Wrapper class for the payload of the NEXO diagnosis request.
 */
interface DiagnosisRequest : Parcelable {
    /**
     * Base64 encoded string of the diagnosis request.
     */
    val payload: String

    @ExperimentalSerializationApi
    companion object {
        /**
         * Method for building a diagnosis request.
         *
         * @param nexoRequest NEXO payload with the diagnostic request.
         * @return new instance of [DiagnosisRequest] wrapped in kotlin [Result][Result] or failure,
         * e.g. [MalformedDiagnosisRequestException] if `nexoRequest` cannot be parsed.
         */
        @JvmStatic
        fun create(nexoRequest: String): Result<DiagnosisRequest> {
            return runCatching {
                try {
                    // Parsed only to validate the NEXO payload; the parsed wrapper is discarded.
                    NexoRequestWrapper.create(nexoRequest)
                } catch (serializationException: SerializationException) {
                    // Only serialization errors become MalformedDiagnosisRequestException; any
                    // other exception still ends as a failed Result through runCatching.
                    throw MalformedDiagnosisRequestException(Error(serializationException))
                }

                // The original string, not the parsed form, is Base64 encoded into the payload.
                DiagnosisRequestData(nexoRequest.encodeToBase64().asString())
            }
        }
    }
}

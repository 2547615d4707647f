package com.adyen.ipp.api.internal.payment.model

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.core.api.ext.asBase64
import com.adyen.ipp.core.api.ext.decodeToString
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The JSON root must be an object whose "SaleToPOIRequest" key holds the request, so a bare
 * request body without that key fails to decode.
 */
@ExperimentalSerializationApi
@Serializable
data class NexoRequestWrapper(
    @SerialName("SaleToPOIRequest") val saleToPOIRequest: NexoRequest
) {
    /**
     * The three typed overloads treat their payload as Base64 and decode it before parsing, while
     * the String overload expects plain JSON. All four parse with NexoSerialization.json, the same
     * setup encodeToString uses, so output from encodeToString can be read back here. Malformed or
     * mismatched JSON throws instead of returning null.
     */
    companion object {
        /**
         * Creates a Nexo Request wrapper from [DiagnosisRequest]
         * @param diagnosisRequest diagnosis request
         *
         * @return generated wrapper
         */
        fun create(
            diagnosisRequest: DiagnosisRequest
        ) = NexoSerialization.json.decodeFromString(
            NexoRequestWrapper.serializer(),
            diagnosisRequest.payload.asBase64().decodeToString()
        )

        /**
         * Creates a Nexo Request wrapper from [TransactionRequest]
         * @param transactionRequest payment request
         *
         * @return generated wrapper
         */
        fun create(
            transactionRequest: TransactionRequest
        ) = NexoSerialization.json.decodeFromString(
            NexoRequestWrapper.serializer(),
            transactionRequest.payload.asBase64().decodeToString()
        )

        /**
         * Creates a Nexo Request wrapper from [TransactionReversalRequest]
         * @param transactionRequest reversal request
         *
         * @return generated wrapper
         */
        fun create(
            transactionRequest: TransactionReversalRequest
        ) = NexoSerialization.json.decodeFromString(
            NexoRequestWrapper.serializer(),
            transactionRequest.payload.asBase64().decodeToString()
        )

        /**
         * Creates a Nexo Request wrapper from JSON String
         * @param nexoRequest nexo serialized request
         *
         * @return generated wrapper
         */
        fun create(
            nexoRequest: String
        ) = NexoSerialization.json.decodeFromString(
            NexoRequestWrapper.serializer(),
            nexoRequest
        )
    }
}

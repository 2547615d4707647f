package com.adyen.ipp.api.payment

import android.os.Parcelable
import com.adyen.ipp.api.exception.MalformedTransactionRequestException
import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper
import com.adyen.ipp.common.StringParcelableValue
import com.adyen.ipp.core.api.ext.asString
import com.adyen.ipp.core.api.ext.encodeToBase64
import kotlin.jvm.JvmStatic
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException

/*
 * This interface represents data needed to retrieve the status of arbitrary transaction.
 *
 */
interface TransactionStatusRequest : Parcelable {

    /**
     * Nexo request contained in Base64 string.
     */
    val payload: String

    /**
     * Factory to create a [TransactionStatusRequest] from a Nexo request [String].
     */
    @ExperimentalSerializationApi
    companion object {

        /**
         * Create a [TransactionStatusRequest] from [nexoRequest] String.
         *
         * @param nexoRequest Pre-generated request according to Nexo protocol.
         *
         * @return Created instance wrapped in [Result].
         */
        @JvmStatic
        fun create(nexoRequest: String): Result<TransactionStatusRequest> =
            runCatching {
                // Parsing only checks that the request is well-formed; the parsed wrapper is
                // discarded.
                try {
                    NexoRequestWrapper.create(nexoRequest)
                } catch (e: SerializationException) {
                    // Serialization errors become MalformedTransactionRequestException, which
                    // runCatching returns as the failure; other exceptions pass through unchanged.
                    throw MalformedTransactionRequestException(Error(e))
                }
                // The original string, not the parsed wrapper, is encoded.
                StringParcelableValue(nexoRequest.encodeToBase64().asString())
            }
    }
}

package com.adyen.ipp.api.payment

import android.os.Parcelable
import com.adyen.ipp.common.NexoRequestValidator
import com.adyen.ipp.common.TransactionRequestImpl
import com.adyen.ipp.core.api.ext.asString
import com.adyen.ipp.core.api.ext.encodeToBase64
import kotlin.jvm.JvmStatic
import kotlinx.serialization.ExperimentalSerializationApi

/*
 * This interface defines the API of a transaction request.
 *
 */
interface TransactionRequest : Parcelable {

    /**
     * Nexo request contained in Base64 string.
     */
    val payload: String

    /**
     * Factory to create a [TransactionRequest] from a Nexo request [String].
     * The stored payload is the Base64 encoded Nexo request.
     */
    @ExperimentalSerializationApi
    companion object {

        /**
         * Create a [TransactionRequest] from [nexoRequest] String.
         *
         * @param nexoRequest Pre-generated request according to Nexo protocol.
         */
        @JvmStatic
        fun create(nexoRequest: String): Result<TransactionRequest> =
            runCatching {
                // Validation runs first, so an invalid request is never encoded; runCatching turns
                // any thrown exception into a failed Result.
                NexoRequestValidator.validateRequest(nexoRequest)
                // The payload is the Base64 of the exact input text, not of a re-serialized
                // request.
                TransactionRequestImpl(nexoRequest.encodeToBase64().asString())
            }
    }
}

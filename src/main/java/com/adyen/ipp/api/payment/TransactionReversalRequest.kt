package com.adyen.ipp.api.payment

import android.os.Parcelable
import com.adyen.ipp.common.TransactionReversalRequestData
import com.adyen.ipp.common.RefundRequestValidatorKt
import com.adyen.ipp.core.api.ext.asString
import com.adyen.ipp.core.api.ext.encodeToBase64
import kotlin.jvm.JvmStatic
import kotlinx.serialization.ExperimentalSerializationApi

/*
 * This interface defines the API of a transaction reversal request.
 *
 */
interface TransactionReversalRequest : Parcelable {

    /**
     * Nexo request contained in Base64 string.
     */
    val payload: String

    /**
     * Factory to create a [TransactionReversalRequest] from a Nexo request [String].
     * The stored payload is the Base64 encoded Nexo request.
     */
    @ExperimentalSerializationApi
    companion object {

        /**
         * Create a [TransactionReversalRequest] from [nexoRequest] String.
         *
         * @param nexoRequest Pre-generated request according to Nexo protocol.
         */
        @JvmStatic
        fun createReversal(nexoRequest: String): Result<TransactionReversalRequest> =
            runCatching {
                // Reversals are checked with the refund validator, not NexoRequestValidator;
                // anything it throws ends up as a failed Result.
                RefundRequestValidatorKt.validateRefundRequest(nexoRequest)
                // Only reached after validation passes; the payload is the Base64 of the exact
                // input string.
                TransactionReversalRequestData(nexoRequest.encodeToBase64().asString())
            }
    }
}

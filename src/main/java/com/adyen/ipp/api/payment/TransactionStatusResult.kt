package com.adyen.ipp.api.payment

import android.os.Parcelable
import com.adyen.ipp.common.TransactionStatusResultData

/**
 * Unlike PaymentResult this interface is not sealed; create returns the standard implementation.
 */
interface TransactionStatusResult : Parcelable {

    /**
     * Defines success result of the flow.
     */
    val success: Boolean

    /**
     * Contains the serialized result of transaction status interaction.
     */
    val data: String

    /**
     * The factory itself checks nothing; data and success are stored as given.
     */
    companion object {

        /**
         * Create a [TransactionStatusResult] from [success] flag and pre-generated [data] String.
         *
         * @param data Pre-generated output according to Nexo protocol.
         * @param success Whether the result was successful.
         *
         * @return Created instance.
         */
        fun create(
            data: String,
            success: Boolean,
        ): TransactionStatusResult = TransactionStatusResultData(data, success)
    }
}

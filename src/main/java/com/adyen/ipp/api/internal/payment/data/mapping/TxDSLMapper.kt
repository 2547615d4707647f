package com.adyen.ipp.api.internal.payment.data.mapping

import com.adyen.ipp.api.internal.payment.model.TransactionResult
import com.adyen.ipp.api.internal.payment.model.TxDSLResult

/**
 * Converts [TransactionResult] object to [TxDSLResult] object which is used in TxDSL.
 */
internal interface TxDSLMapper {
    /**
     * Maps one TransactionResult to the TxDSLResult form that TxDSL consumes.
     */
    fun map(transactionResult: TransactionResult): TxDSLResult
}

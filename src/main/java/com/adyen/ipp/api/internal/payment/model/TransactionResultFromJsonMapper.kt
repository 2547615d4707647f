package com.adyen.ipp.api.internal.payment.model

interface TransactionResultFromJsonMapper {
    /**
     * Callers must check the returned Result for failure before using the TransactionResult.
     */
    fun map(jsonString: String): Result<TransactionResult>
}

package com.adyen.ipp.api.internal.payment.model

interface TransactionResultFromJsonMapper {
    /**
     * Callers must check the returned Result for failure before using the TransactionResult.
     */
    // Java implementations (native shells) declare it under this name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("map_Zyo9ksc")
    fun map(jsonString: String): Result<TransactionResult>
}

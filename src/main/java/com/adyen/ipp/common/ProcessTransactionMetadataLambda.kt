/*
 * Captures a MetadataProcessor, one TransactionMetadata and a sessionFilter flag, so that invoking
 * the object later makes exactly that processTransactionMetadata call.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionMetadata
import ipp_pc.Loader

class ProcessTransactionMetadataLambda(
    private val processor: MetadataProcessor,
    private val metadata: TransactionMetadata,
    private val sessionFilter: Boolean
) {
    suspend operator fun invoke() {
        processor.processTransactionMetadata(metadata, sessionFilter)
    }

    companion object {
        init {
            Loader.l(-1667481185)
        }
    }
}

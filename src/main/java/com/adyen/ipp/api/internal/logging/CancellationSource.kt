package com.adyen.ipp.api.internal.logging

/**
 * What cancelled a transaction, as the progress log describes it.
 */
internal interface CancellationSource {
    val description: String
}

package com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs

import kotlinx.serialization.Serializable

/**
 * One uploaded log line: its ISO date, category, text and level.
 */
@Serializable
data class LineApiRequest(
    val date: String,
    val category: String,
    val description: String,
    val level: String,
)

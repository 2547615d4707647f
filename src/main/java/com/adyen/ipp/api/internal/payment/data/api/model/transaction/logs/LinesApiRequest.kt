package com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs

import kotlinx.serialization.Serializable

/**
 * Body of the logs upload: the lines of one log group.
 */
@Serializable
data class LinesApiRequest(
    val lines: List<LineApiRequest>,
)

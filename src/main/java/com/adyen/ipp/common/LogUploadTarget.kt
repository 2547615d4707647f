package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs.LinesApiRequest
import com.github.michaelbull.result.Result

/**
 * Where LogsProcessor uploads a log group: the lines, and the group id sent as its reference.
 * The error side is an ApiError when the request fails.
 */
internal fun interface LogUploadTarget {
    suspend fun logs(request: LinesApiRequest, groupId: String): Result<Any?, Any>
}

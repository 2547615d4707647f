/*
 * Constants are upper case in code but serialize as Success, Failure and Partial through their
 * @SerialName.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nexo Response.Result.
 */
@Serializable
enum class ResponseResult {
    @SerialName("Success")
    SUCCESS,
    @SerialName("Failure")
    FAILURE,
    @SerialName("Partial")
    PARTIAL,
}

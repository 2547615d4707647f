/*
 * Serializable timing of one API call; responseTimeMillis appears in JSON as responseTime, and
 * httpStatusCode defaults to null.
 */
package com.adyen.ipp.networking.api.logging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestMetricData(
    val baseUrl: String,
    val path: String,
    @SerialName("responseTime")
    val responseTimeMillis: Long,
    val httpStatusCode: Int? = null,
)

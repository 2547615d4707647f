/*
 * Serializable response body whose only field is the token string.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.enablement

import kotlinx.serialization.Serializable

@Serializable
internal data class EnablementTokenResponse constructor(
    val token: String,
)

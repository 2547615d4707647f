package com.adyen.ipp.api.internal.payment.data.api.model.enablement

import kotlinx.serialization.Serializable

/**
 * Body of the enablement call: the enablement data under the field "request".
 */
@Serializable
internal data class EnablementTokenRequest(
    val request: EnablementTokenRequestData,
)

package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import kotlinx.serialization.Serializable

/**
 * The kernel outcome that goes with online processing; the SDK's Kotlin code reads none of its
 * fields.
 */
@Serializable
internal class TapToPayOutcomeApiModel

package com.adyen.ipp.api.internal.payment.data.api.model.transaction.command

import kotlinx.serialization.Serializable

/**
 * One entry of the transaction type configuration that the payment API sends to the tap-to-pay
 * kernel; the SDK's Kotlin code reads none of its fields.
 */
@Serializable
internal class TagItemModel

package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import kotlinx.serialization.Serializable

/**
 * Why the card reader disconnected during a transaction. No code here tells reasons apart, so it
 * names none.
 */
@Serializable
internal enum class OnDeviceDisconnectedReason

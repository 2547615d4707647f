/*
 * Defines the callback variants that carry no data: a security cancel and a user cancel.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed interface CommonTransactionCallbackDto : TransactionCallbackDto {
    /**
     * Each singleton is written as only its discriminator, e.g. {"name":"onSecurityCancel"}.
     */
    @Serializable
    @SerialName("onSecurityCancel")
    data object OnSecurityCancel : CommonTransactionCallbackDto

    @Serializable
    @SerialName("onUserCancel")
    data object OnUserCancel : CommonTransactionCallbackDto

    companion object
}

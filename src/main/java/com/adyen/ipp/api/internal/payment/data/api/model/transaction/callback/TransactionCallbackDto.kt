/*
 * Base of the serializable callback hierarchy; in JSON, the concrete subtype is named in a "name"
 * field instead of the default "type" key.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import com.adyen.ipp.api.internal.payment.model.TransactionCallback
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("name")
internal sealed interface TransactionCallbackDto : TransactionCallback {
    companion object
}

/*
 * Models the card reader's transaction callbacks as a closed set of serializable variants. On
 * decoding, the JSON "name" field is matched against each variant's SerialName to pick the
 * variant. Each variant carries a single payload field and overrides toString with a fixed label,
 * so printing an instance names the callback but shows none of its payload.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.accounttype.AccountTypeApiModel
import com.adyen.ipp.core.api.json.ByteArrayToBase64StringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("name")
internal sealed class CardReaderTransactionCallbackDto : TransactionCallbackDto {

    @Serializable
    @SerialName("datecsOnPINCaptured")
    class CardReaderOnPinCaptured(
        @Serializable(with = ByteArrayToBase64StringSerializer::class)
        val pinData: ByteArray,
    ) : CardReaderTransactionCallbackDto() {
        /**
         * A constant label keeps the PIN bytes out of logs and other string output.
         */
        override fun toString(): String = "CardReaderOnPinCaptured"
    }

    @Serializable
    @SerialName("onAccountTypeSelected")
    data class OnAccountTypeSelected(
        val accountType: AccountTypeApiModel,
    ) : CardReaderTransactionCallbackDto() {
        override fun toString(): String = "OnAccountTypeSelected"
    }

    @Serializable
    @SerialName("onDeviceDisconnected")
    data class OnDeviceDisconnected(
        val reason: OnDeviceDisconnectedReason,
    ) : CardReaderTransactionCallbackDto() {
        override fun toString(): String = "OnDeviceDisconnected"
    }

    @Serializable
    @SerialName("emv2OnApplicationSelection")
    data class Emv2OnApplicationSelection(
        val applicationTags: String,
    ) : CardReaderTransactionCallbackDto() {
        override fun toString(): String = "Emv2OnApplicationSelection"
    }

    @Serializable
    @SerialName("emv2OnReadRecordDecision")
    class Emv2OnReadRecordDecision(
        val data: String,
    ) : CardReaderTransactionCallbackDto() {
        override fun toString(): String = "Emv2OnReadRecordDecision"
    }

    @Serializable
    @SerialName("emv2OnGpoDecision")
    class Emv2OnGpoDecision(
        val data: String,
    ) : CardReaderTransactionCallbackDto() {
        override fun toString(): String = "Emv2OnGpoDecision"
    }

    @Serializable
    @SerialName("emv2OnOnlineProcessing")
    data class Emv2OnOnlineProcessing(
        val data: String,
    ) : CardReaderTransactionCallbackDto() {
        override fun toString(): String = "Emv2OnOnlineProcessing"
    }

    @Serializable
    @SerialName("emv2OnTransactionFinished")
    data class Emv2OnTransactionFinished(
        val data: String,
    ) : CardReaderTransactionCallbackDto() {
        override fun toString(): String = "Emv2OnTransactionFinished"
    }
}

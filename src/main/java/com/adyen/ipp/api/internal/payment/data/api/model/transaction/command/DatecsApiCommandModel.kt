/*
 * Declares the device commands that kotlinx.serialization decodes from JSON as one sealed
 * hierarchy. The "name" field of each object picks the subtype by matching its SerialName. The
 * data objects carry no payload, so an object holding only "name" decodes to that singleton. The
 * data classes read their remaining fields by property name unless renamed.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.command

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.accounttype.AccountTypeApiModel
import com.adyen.ipp.api.internal.payment.model.PaymentApplication
import com.adyen.ipp.core.api.localization.model.BackendLocalizedString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * With this discriminator, a "name" value that matches no SerialName below makes polymorphic
 * decoding fail.
 */
@Serializable
@JsonClassDiscriminator("name")
internal sealed interface DatecsApiCommandModel : ApiCommandModel {

    @Serializable
    @SerialName("datecsCapturePIN")
    data object DatecsCapturePin : DatecsApiCommandModel

    @Serializable
    @SerialName("emv2CancelTransaction")
    data object Emv2CancelTransaction : DatecsApiCommandModel

    @Serializable
    @SerialName("emv2Deinitialize")
    data object Emv2Deinitialize : DatecsApiCommandModel

    /**
     * The wire name is "emv2SetGpoResult" even though the Kotlin name says decision. Decoding goes
     * only by the SerialName.
     */
    @Serializable
    @SerialName("emv2SetGpoResult")
    data class Emv2GpoDecision(
        val data: String,
    ) : DatecsApiCommandModel

    @Serializable
    @SerialName("emv2Initialize")
    data object Emv2Initialize : DatecsApiCommandModel

    @Serializable
    @SerialName("emv2SelectApplication")
    data class Emv2SelectApplication(
        val application: Int
    ) : DatecsApiCommandModel

    @Serializable
    @SerialName("emv2SetOnlineResult")
    data class Emv2SetOnlineResult(val result: String) : DatecsApiCommandModel

    @Serializable
    @SerialName("emv2SetTransactionType")
    data class Emv2SetTransactionType(
        val type: Int,
        val amount: Int,
        val currencyCode: Int,
    ) : DatecsApiCommandModel

    /**
     * The property is renamed because "interface" is a Kotlin keyword. Likewise
     * "configurationIndex" maps to index.
     */
    @Serializable
    @SerialName("emv2StartTransaction")
    data class Emv2StartTransaction(
        @SerialName("interface")
        val interfaceValue: Int,
        val flags: Int,
        val initData: String,
        val timeout: Int,
        @SerialName("configurationIndex")
        val index: Int? = null,
        val transactionDetailsLabel: BackendLocalizedString? = null,
    ) : DatecsApiCommandModel

    @Serializable
    @SerialName("emv2ReadRecordComplete")
    data class OnReadRecordComplete(
        val data: String
    ) : DatecsApiCommandModel

    /**
     * Each element is decoded with AccountTypeApiModel's own serializer, and an empty array gives
     * an empty list.
     */
    @Serializable
    @SerialName("presentAccountTypes")
    data class PresentAccountTypes(
        val accountTypes: List<AccountTypeApiModel>
    ) : DatecsApiCommandModel

    @Serializable
    @SerialName("presentApplications")
    data class PresentApplications(
        val applications: List<PaymentApplication>
    ) : DatecsApiCommandModel

    @Serializable
    @SerialName("updateFirmwareData")
    data class UpdateFirmwareData(
        val data: String
    ) : DatecsApiCommandModel
}

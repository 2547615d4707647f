/*
 * Defines the tap-to-pay commands as one sealed, serializable family, where the JSON "name" field
 * picks the subclass by matching each class's SerialName. The two PIN-capture commands carry the
 * same fields through TapToPayPinCommand, so callers can read the prompt, amount, timeout and
 * token without checking which one arrived.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.command

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.AmountModel
import com.adyen.ipp.core.api.localization.model.BackendLocalizedString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@JsonClassDiscriminator("name")
@Serializable
internal sealed interface TapToPayApiCommandModel : ApiCommandModel {

    /**
     * Not annotated as serializable; it only gives both PIN commands one type to be handled
     * through.
     */
    sealed interface TapToPayPinCommand {

        val localizedPrompt: BackendLocalizedString
        val localizedTitle: BackendLocalizedString?
        val localizedStartup: BackendLocalizedString?
        val additionalInfo: String?
        val timeout: Int
        val amount: AmountModel
        val panToken: String
    }

    @JsonClassDiscriminator("name")
    @Serializable
    @SerialName("tapToPaySetTransactionType")
    data class TapToPaySetTransactionType(
        val transactionTypeConfiguration: List<TagItemModel>
    ) : TapToPayApiCommandModel

    /**
     * Decoded when "name" is "dalrerixCapturePIN". Title, startup text and additionalInfo have
     * defaults and may be absent, while prompt, timeout, amount and panToken have none and must be
     * present.
     */
    @JsonClassDiscriminator("name")
    @Serializable
    @SerialName("dalrerixCapturePIN")
    data class TapToPayDalrerixCapturePinCommand(
        override val localizedPrompt: BackendLocalizedString,
        override val localizedTitle: BackendLocalizedString? = null,
        override val localizedStartup: BackendLocalizedString? = null,
        override val additionalInfo: String? = null,
        override val timeout: Int,
        override val amount: AmountModel,
        override val panToken: String
    ) : TapToPayApiCommandModel, TapToPayPinCommand

    /**
     * Same fields and defaults as the command above, chosen instead when "name" is "capturePIN".
     */
    @JsonClassDiscriminator("name")
    @Serializable
    @SerialName("capturePIN")
    data class TapToPayCapturePinCommand(
        override val localizedPrompt: BackendLocalizedString,
        override val localizedTitle: BackendLocalizedString? = null,
        override val localizedStartup: BackendLocalizedString? = null,
        override val additionalInfo: String? = null,
        override val timeout: Int,
        override val amount: AmountModel,
        override val panToken: String,
    ) : TapToPayApiCommandModel, TapToPayPinCommand

    /**
     * Only timeout is required, and the details label defaults to null when absent.
     */
    @JsonClassDiscriminator("name")
    @Serializable
    @SerialName("tapToPayStartTransaction")
    data class TapToPayStartTransaction(
        val timeout: Int,
        val transactionDetailsLabel: BackendLocalizedString? = null
    ) : TapToPayApiCommandModel
}

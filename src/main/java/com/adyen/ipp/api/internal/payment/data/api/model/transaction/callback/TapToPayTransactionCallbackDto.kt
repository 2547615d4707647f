package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import com.adyen.ipp.core.api.json.ByteArrayToBase64StringSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(ExperimentalSerializationApi::class)
@JsonClassDiscriminator("name")
@Serializable
internal sealed interface TapToPayTransactionCallbackDto : TransactionCallbackDto {
    /**
     * Note: the byte array fields are base64 encoded.
     * @property paymentCardData the data of the payment card.
     * @property generalCardData General card data.
     * @property ksn the KSN of the payment card.
     * @property candidateList Candidate list.
     * @property outcome The outcome of the transaction, or `null` if absent.
     */
    @SerialName("tapToPayOnOnlineProcessing")
    @Serializable
    data class TapToPayOnOnlineProcessing(
        @Serializable(with = ByteArrayToBase64StringSerializer::class)
        val paymentCardData: ByteArray,
        @Serializable(with = ByteArrayToBase64StringSerializer::class)
        val generalCardData: ByteArray,
        @Serializable(with = ByteArrayToBase64StringSerializer::class)
        val ksn: ByteArray,
        val candidateList: List<String>,
        val outcome: TapToPayOutcomeApiModel? = null,
    ) : TapToPayTransactionCallbackDto {
        /**
         * Data classes compare ByteArray fields by reference, so hashing uses array contents to
         * stay consistent with equals; equal payloads decoded twice hash the same.
         */
        override fun hashCode(): Int {
            var result = paymentCardData.contentHashCode()
            result = 31 * result + generalCardData.contentHashCode()
            result = 31 * result + ksn.contentHashCode()
            result = 31 * result + candidateList.hashCode()
            // An absent outcome contributes 0, so null and non-null outcomes still hash
            // differently in most cases.
            result = 31 * result + (outcome?.hashCode() ?: 0)
            return result
        }

        /**
         * Arrays are compared by content, so two instances decoded from the same base64 payload
         * are equal.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                // Requires the exact same class, not just a TapToPayTransactionCallbackDto, so the
                // cast below cannot fail.
                other == null || this::class != other::class -> false
                else -> {
                    other as TapToPayOnOnlineProcessing

                    paymentCardData.contentEquals(other.paymentCardData) &&
                        generalCardData.contentEquals(other.generalCardData) &&
                        ksn.contentEquals(other.ksn) &&
                        candidateList == other.candidateList &&
                        outcome == other.outcome
                }
            }

        // Card data is kept out of the string form.
        override fun toString(): String = "TapToPayOnOnlineProcessing"
    }

    /**
     * Note: both byte array fields are base64 encoded.
     * @property pinData the PIN data.
     * @property ksn the KSN of the payment card.
     * @property isBypass identifies whether the PIN was bypassed.
     */
    @SerialName("dalrerixOnPINCaptured")
    @Serializable
    data class TapToPayOnPinCaptured(
        @Serializable(with = ByteArrayToBase64StringSerializer::class)
        val pinData: ByteArray,
        @Serializable(with = ByteArrayToBase64StringSerializer::class)
        val ksn: ByteArray,
        val isBypass: Boolean,
    ) : TapToPayTransactionCallbackDto {
        /**
         * Content-based hashing mirrors equals below; default array hashing would break lookups in
         * hash-based collections.
         */
        override fun hashCode(): Int {
            var result = pinData.contentHashCode()
            result = 31 * result + ksn.contentHashCode()
            result = 31 * result + isBypass.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                // Exact class match keeps equals symmetric and makes the following cast safe.
                other == null || this::class != other::class -> false
                else -> {
                    other as TapToPayOnPinCaptured

                    pinData.contentEquals(other.pinData) &&
                        ksn.contentEquals(other.ksn) &&
                        isBypass == other.isBypass
                }
            }

        // PIN data is kept out of the string form.
        override fun toString(): String = "TapToPayOnPinCaptured"
    }
}

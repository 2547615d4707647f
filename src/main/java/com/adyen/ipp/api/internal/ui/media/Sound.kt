/*
 * Lists the playable sounds as a sealed set of parcelable singleton objects, each carrying one raw
 * audio resource ID. As data objects, they get value-based equals and toString. @Stable tells
 * Compose their values do not change between recompositions.
 */
package com.adyen.ipp.api.internal.ui.media

import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.compose.runtime.Stable
import com.adyen.ipp.payment.R
import kotlinx.parcelize.Parcelize

sealed class Sound(
    @RawRes val resource: Int
) : Parcelable {

    @Stable
    @Parcelize
    data object HqCardReadingFailed : Sound(
        resource = R.raw.ippm_sound_hq_card_reading_failed
    )

    @Stable
    @Parcelize
    data object HqCardReadingSuccessful : Sound(
        resource = R.raw.ippm_sound_hq_card_reading_successful
    )

    @Stable
    @Parcelize
    data object HqTransactionApproved : Sound(
        resource = R.raw.ippm_sound_hq_transaction_approved
    )

    @Stable
    @Parcelize
    data object HqTransactionCanceled : Sound(
        resource = R.raw.ippm_sound_hq_transaction_canceled
    )

    @Stable
    @Parcelize
    data object HqTransactionDeclined : Sound(
        resource = R.raw.ippm_sound_hq_transaction_declined
    )
}

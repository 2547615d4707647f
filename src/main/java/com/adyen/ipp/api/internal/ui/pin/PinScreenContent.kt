/*
 * Parcelable amount and texts for the PIN screen; only amount and prompt are required, while
 * title, startup and extraText default to null.
 */
package com.adyen.ipp.api.internal.ui.pin

import android.os.Parcelable

import com.adyen.ipp.api.internal.payment.ui.DisplayAmount
import com.adyen.ipp.core.api.android.ui.UiString

import kotlinx.parcelize.Parcelize

@Parcelize
data class PinScreenContent(
    val amount: DisplayAmount,
    val prompt: UiString,
    val title: UiString? = null,
    val startup: UiString? = null,
    val extraText: String? = null,
) : Parcelable

/*
 * Parcelable PaymentResult that carries a data string and a success flag, with Parcel handling
 * generated by Parcelize.
 */
package com.adyen.ipp.api.internal.payment.model

import android.os.Parcelable
import com.adyen.ipp.api.payment.PaymentResult
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PaymentResultData(override val data: String, override val success: Boolean) :
    PaymentResult, Parcelable

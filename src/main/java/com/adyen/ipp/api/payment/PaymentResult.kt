/*
 * Parcelable payment outcome that PaymentResultContract carries as an intent extra.
 */
package com.adyen.ipp.api.payment

import android.os.Parcelable

interface PaymentResult : Parcelable {

    val success: Boolean

    val data: String
}

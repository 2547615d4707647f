package com.adyen.ipp.api.internal.payment.model

import android.os.Parcelable
import com.adyen.ipp.core.api.localization.model.BackendLocalizedString
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Data class to store a payment application name
 *
 * @param name Name of the application
 * @param localizedName Localized name of the application
 * @param index Index of the application
 */
@Parcelize
@Serializable
public data class PaymentApplication(
    @Deprecated("Use localizedName instead")
    val name: String? = null,
    val localizedName: BackendLocalizedString? = null,
    val index: Int
) : Parcelable

package com.adyen.ipp.api.payment

import android.os.Parcelable

/*
 * This interface defines the common interface between all payment types.
 *
 */
interface PaymentInterface<TypeT : PaymentInterfaceType> : Parcelable {

    /**
     * Sealed, so every implementation sits in this package; type is its configuration.
     */
    val type: TypeT
}

/*
 * Stand-in for the payment interface of the payment SDK's card-reader module, a separate module
 * that this app does not ship (it pays by tap-to-pay only); written so that the SDK's
 * InPersonPaymentsRemoteImpl compiles. Like the tap-to-pay interface, it carries its type and is
 * parcelled as that type; its Factory hands one out for every card-reader type it is given.
 */
package com.adyen.ipp.cardreader.api

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceProvider
import com.adyen.ipp.api.payment.PaymentInterfaceType

class CardReaderPaymentInterface(override val type: PaymentInterfaceType.CardReaderInterfaceType) :
    PaymentInterface<PaymentInterfaceType.CardReaderInterfaceType> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
    }

    object Factory : PaymentInterfaceProvider<PaymentInterfaceType.CardReaderInterfaceType> {
        override suspend fun createWith(
            paymentInterfaceType: PaymentInterfaceType.CardReaderInterfaceType
        ): Result<CardReaderPaymentInterface> = Result.success(CardReaderPaymentInterface(paymentInterfaceType))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardReaderPaymentInterface> = object : Parcelable.Creator<CardReaderPaymentInterface> {
            override fun createFromParcel(source: Parcel): CardReaderPaymentInterface = CardReaderPaymentInterface(
                source.readParcelable(CardReaderPaymentInterface::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<CardReaderPaymentInterface?> = arrayOfNulls(size)
        }
    }
}

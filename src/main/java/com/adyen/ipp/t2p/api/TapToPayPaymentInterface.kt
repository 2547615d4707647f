/*
 * Wraps a Tap to Pay interface type as a Parcelable payment interface, built only when the device
 * reports NFC. The Factory checks NFC through the context it holds and returns either the
 * interface or a TapToPayNotSupportedNFCException inside a Result. Parceling stores only the type,
 * and the Creator rebuilds the interface from it.
 */
package com.adyen.ipp.t2p.api

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.exception.TapToPayNotSupportedNFCException
import com.adyen.ipp.api.internal.nfc.NFCHelper
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceProvider
import com.adyen.ipp.api.payment.PaymentInterfaceType

/**
 * Represents a Payment Interface. Only supported Tap To Pay Payment Interface.
 */
class TapToPayPaymentInterface(override val type: PaymentInterfaceType.TapToPayInterfaceType) :
    PaymentInterface<PaymentInterfaceType.TapToPayInterfaceType> {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the type is written, so the Creator must read back exactly one parcelable, in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
    }

    class Creator : Parcelable.Creator<TapToPayPaymentInterface> {
        override fun createFromParcel(parcel: Parcel): TapToPayPaymentInterface {
            // The class loader of this class lets the type be resolved; a null read fails at the
            // non-null assertion and throws.
            return TapToPayPaymentInterface(
                parcel.readParcelable<PaymentInterfaceType.TapToPayInterfaceType>(
                    TapToPayPaymentInterface::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<TapToPayPaymentInterface?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TapToPayPaymentInterface> = Creator()
    }

    class Factory(private val context: Context) :
        PaymentInterfaceProvider<PaymentInterfaceType.TapToPayInterfaceType> {
        // Tap to Pay needs NFC on the device.
        override suspend fun createWith(
            paymentInterfaceType: PaymentInterfaceType.TapToPayInterfaceType
        ): Result<TapToPayPaymentInterface> =
            if (NFCHelper.isNfcAvailable(context)) {
                Result.success(TapToPayPaymentInterface(paymentInterfaceType))
            } else {
                Result.failure(TapToPayNotSupportedNFCException())
            }
    }
}

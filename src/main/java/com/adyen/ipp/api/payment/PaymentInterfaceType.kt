package com.adyen.ipp.api.payment

import android.os.Parcelable
import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.common.CardReaderInterfaceTypeData
import com.adyen.ipp.common.TapToPayInterfaceTypeData
import kotlin.jvm.JvmStatic

/**
 * Parcelable, so a configuration can be put into a Bundle or Intent.
 */
interface PaymentInterfaceType : Parcelable {

    /**
     * Defines [PaymentInterface] of type card.
     */
    interface CardReaderInterfaceType : PaymentInterfaceType {

        /**
         * Null when createCardReaderType is called without a device.
         */
        val deviceId: DeviceId?
    }

    /**
     * Defines [PaymentInterface] of type Tap to Pay.
     */
    interface TapToPayInterfaceType : PaymentInterfaceType

    /**
     * createTapToPayType returns TapToPayInterfaceTypeData.instance on every call, while
     * createCardReaderType builds a new object each time.
     */
    companion object {

        /**
         * Creates a configuration able for card reader.
         *
         * @param deviceId Device to use for the interface.
         */
        @JvmStatic
        fun createCardReaderType(deviceId: DeviceId? = null): CardReaderInterfaceType =
            CardReaderInterfaceTypeData(deviceId)

        /**
         * Creates a configuration able for Tap to Pay.
         */
        @JvmStatic
        fun createTapToPayType(): TapToPayInterfaceType =
            TapToPayInterfaceTypeData.instance
    }
}

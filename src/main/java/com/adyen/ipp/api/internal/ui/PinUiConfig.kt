/*
 * Holds the PIN screen settings for two payment types and writes their Parcel form by hand. Each
 * subclass writes content first, then timeout, then the bypass flag as an int, and the tap-to-pay
 * variant adds its token at the end. Each CREATOR reads the fields back in that same order, so
 * writeToParcel and createFromParcel must always be changed together.
 */
package com.adyen.ipp.api.internal.ui

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.internal.ui.pin.PinScreenContent
import kotlinx.parcelize.parcelableCreator

/**
 * Configuration of the PIN screen, one subclass per payment type.
 */
sealed class PinUiConfig : Parcelable {
    abstract val content: PinScreenContent
    abstract val timeout: Int
    abstract val enableBypass: Boolean

    data class TapToPayPinUiConfig(
        override val content: PinScreenContent,
        override val timeout: Int,
        override val enableBypass: Boolean,
        val panToken: String,
    ) : PinUiConfig() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            content.writeToParcel(dest, flags)
            dest.writeInt(timeout)
            // The flag is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
            dest.writeInt(if (enableBypass) 1 else 0)
            // The token is written last, so it is only read after the three shared fields.
            dest.writeString(panToken)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TapToPayPinUiConfig> =
                object : Parcelable.Creator<TapToPayPinUiConfig> {
                    // Content is rebuilt through the parcelize creator, which must consume exactly
                    // what content.writeToParcel wrote, or the later reads are misaligned; the !!
                    // throws a NullPointerException when the token is read back as null.
                    override fun createFromParcel(parcel: Parcel): TapToPayPinUiConfig =
                        TapToPayPinUiConfig(
                            content = parcelableCreator<PinScreenContent>().createFromParcel(parcel),
                            timeout = parcel.readInt(),
                            enableBypass = parcel.readInt() != 0,
                            panToken = parcel.readString()!!,
                        )

                    override fun newArray(size: Int): Array<TapToPayPinUiConfig?> = arrayOfNulls(size)
                }
        }
    }

    data class CardReaderPinUiConfig(
        override val content: PinScreenContent,
        override val timeout: Int,
        override val enableBypass: Boolean,
    ) : PinUiConfig() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            content.writeToParcel(dest, flags)
            dest.writeInt(timeout)
            dest.writeInt(if (enableBypass) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardReaderPinUiConfig> =
                object : Parcelable.Creator<CardReaderPinUiConfig> {
                    override fun createFromParcel(parcel: Parcel): CardReaderPinUiConfig =
                        CardReaderPinUiConfig(
                            content = parcelableCreator<PinScreenContent>().createFromParcel(parcel),
                            timeout = parcel.readInt(),
                            enableBypass = parcel.readInt() != 0,
                        )

                    override fun newArray(size: Int): Array<CardReaderPinUiConfig?> = arrayOfNulls(size)
                }
        }
    }
}

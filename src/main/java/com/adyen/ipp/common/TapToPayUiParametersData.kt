/*
 * Parcelable implementation of TapToPayUiParameters that carries one TapToPayAnimationType,
 * written as a nested parcelable and rebuilt through the CREATOR field.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.ui.MerchantUiParameters.TapToPayUiParameters
import com.adyen.ipp.api.ui.MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType

public data class TapToPayUiParametersData(
    override val animation: TapToPayAnimationType
) : TapToPayUiParameters {
    public override fun describeContents(): Int {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.animation, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TapToPayUiParametersData> = TapToPayAnimationTypeCreator()
    }
}

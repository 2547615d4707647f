/*
 * Rebuilds a TapToPayDirectionalAnimationType from the enum name that its writeToParcel stores,
 * and allocates typed arrays.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class NfcDirectionalPositionCreator implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel parcel) {
      // valueOf throws for a null string or for a name that matches no constant.
      return new TapToPayDirectionalAnimationType(MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Directional.NfcDirectionalPosition.valueOf(parcel.readString()));
   }

   @Override
   public Object[] newArray(int size) {
      return new TapToPayDirectionalAnimationType[size];
   }
}

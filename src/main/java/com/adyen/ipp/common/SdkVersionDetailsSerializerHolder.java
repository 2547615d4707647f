/*
 * Returns the shared SdkVersionDetailsDtoSerializer.INSTANCE as the serializer for
 * SdkVersionDetailsDto.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

public final class SdkVersionDetailsSerializerHolder {
   public final KSerializer<SdkVersionDetailsDto> serializer() {
      return SdkVersionDetailsDtoSerializer.INSTANCE;
   }
}

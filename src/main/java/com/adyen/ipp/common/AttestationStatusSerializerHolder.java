/*
 * Returns the shared AttestationStatusResponseSerializer instance as the serializer for
 * AttestationStatusResponse.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

public final class AttestationStatusSerializerHolder {
   public final KSerializer<AttestationStatusResponse> serializer() {
      return AttestationStatusResponseSerializer.INSTANCE;
   }
}

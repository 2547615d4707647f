package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class NativeSerializerHolder {
   // Loads the native implementation of this class.
   static {
      Loader.l(1276224154);
   }

   /**
    * Native method. The static block above always runs before any call can reach it.
    */
   public final native KSerializer<TransactionRequest2> serializer();
}

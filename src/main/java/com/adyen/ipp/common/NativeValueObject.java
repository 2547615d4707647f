/*
 * A MarkerInterface implementation with a public static instance field, whose toString, hashCode
 * and equals all run in native code loaded at class initialization.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class NativeValueObject implements MarkerInterface {

   public static NativeValueObject instance;

   // Loads the native implementation and initializes the static state.
   static {
      Loader.l(-1388017928);
      $ipp_pc$COI();
   }

   private static native void $ipp_pc$COI();

   @Override
   public native String toString();

   @Override
   public native int hashCode();

   @Override
   public native boolean equals(Object other);
}

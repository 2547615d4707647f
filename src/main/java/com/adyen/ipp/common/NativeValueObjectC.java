/*
 * A MarkerInterface implementation with a public static instance field, and native toString,
 * hashCode and equals that are loaded during class initialization.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class NativeValueObjectC implements MarkerInterface {

   public static NativeValueObjectC instance;

   // Loads the native implementation and initializes the static state.
   static {
      Loader.l(-2018707042);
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

/*
 * Holds three public strings behind MarkerInterface, with construction, equality, hashing and
 * string form all done in native code.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class NativeValueTriple implements MarkerInterface {
   // Loads the native implementation of this class.
   static {
      Loader.l(96264262);
   }

   private static native Object[] $ipp_pc$B354a48f3(String first, String second, String third);

   private static native void $ipp_pc$E354a48f3(Object target, Object params);

   public String first;
   public String second;
   public String third;

   // The fields are assigned by native code.
   public NativeValueTriple(String first, String second, String third) {
      // Construction takes two native steps: the first turns the three arguments into a parameter
      // array, and the second applies that array to this object. The order matters because the
      // second step consumes the first step's output.
      Object[] constructorParams = $ipp_pc$B354a48f3(first, second, third);
      $ipp_pc$E354a48f3(this, constructorParams);
   }

   @Override
   public native String toString();

   @Override
   public native int hashCode();

   @Override
   public native boolean equals(Object other);
}

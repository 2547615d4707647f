package com.adyen.ipp.taptopay;

public final class BuildConfig {

   static {
      System.loadLibrary("ipp_pttp");
   }
}

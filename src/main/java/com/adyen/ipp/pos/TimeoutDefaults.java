package com.adyen.ipp.pos;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutDefaults {

   public static long shortTimeout;

   public static long longTimeout;

   static {
      // The fields hold milliseconds; Kotlin callers read them back as Duration with .milliseconds.
      shortTimeout = TimeUnit.SECONDS.toMillis(30);
      longTimeout = TimeUnit.SECONDS.toMillis(60);
   }
}

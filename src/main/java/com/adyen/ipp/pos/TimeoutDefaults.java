package com.adyen.ipp.pos;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class TimeoutDefaults {

   public static long shortTimeout;

   public static long longTimeout;

   static {
      Duration.Companion companion = Duration.Companion;
      DurationUnit unit = DurationUnit.SECONDS;
      // The fields hold encoded kotlin Duration values, not plain seconds or millis; read them
      // back as Duration.
      shortTimeout = DurationKt.toDuration(30, unit);
      longTimeout = DurationKt.toDuration(60, unit);
   }
}

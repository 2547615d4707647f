/*
 * Log entry that serves both LogcatLog and RawLog from one object, built from a message and an
 * optional throwable. The level field is typed LogLevel.Error, while getLevel returns the wider
 * LogLevel. All getters, and also equals, hashCode and toString, are native.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.logging.api.LogLevel;
import com.adyen.ipp.core.logging.api.LogcatLog;
import com.adyen.ipp.core.logging.api.RawLog;

import ipp_n.Loader;

import java.time.Instant;

public final class LogRecord implements LogcatLog, RawLog {

  public String category;

  public String tag;

  public String message;

  public Throwable throwable;

  public Instant date;

  public LogLevel.Error level;

  static {
    System.loadLibrary("ipp_n");

    Loader.l(869552961);
  }

  private static native Object[] $ipp_n$B5a4c6695(String message, Throwable throwable);

  private static native void $ipp_n$E5a4c6695(Object $this, Object state);

  public LogRecord(String message, final Throwable throwable) {
    super();

    // Only message and throwable are passed in; no Java line assigns category, tag, date or level,
    // and the only other step in construction is the native apply call on the next line.
    Object[] $clState = $ipp_n$B5a4c6695(message, throwable);

    $ipp_n$E5a4c6695(this, $clState);
  }

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native Instant getDate();

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native String getTag();

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native String getMessage();

  @org.jetbrains.annotations.Nullable
  @java.lang.Override
  public final native Throwable getThrowable();

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native LogLevel getLevel();

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native String getDescription();

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native String getCategory();

  @java.lang.Override
  public final native int hashCode();

  @java.lang.Override
  public final native boolean equals(Object other);

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native String toString();
}

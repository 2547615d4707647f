/*
 * Extension-style string builder helper.
 */
package com.adyen.ipp.networking;

public abstract class StringUtils {

  @org.jetbrains.annotations.NotNull
  public static String append(@org.jetbrains.annotations.NotNull
  java.lang.StringBuilder $this$append, @org.jetbrains.annotations.NotNull
  java.lang.String value, char separator) {
    // Changes the caller's builder and then returns its whole text: a builder holding "x", with
    // value "y" and ';', yields "xy;" and keeps that text.
    return $this$append.append(value)
      .append(separator)
      .toString();
  }
}

/*
 * Appends a string and then a character, and returns the builder's entire content.
 */
package com.adyen.ipp.common;

public abstract class StringAppendUtils {
   public static String appendCharAndGet(StringBuilder builder, String s, char c) {
      return builder.append(s).append(c).toString();
   }
}

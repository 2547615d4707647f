package com.adyen.ipp.pos;

import kotlin.jvm.internal.Reflection;

public abstract class ClassNameFormatter {

   // Appends the Kotlin simple name of the class and the postfix to the builder.
   public static String formatName(Class clazz, StringBuilder sb, String postFix) {
      // Returns the whole builder content, so any text already in sb comes before the name.
      return sb.append(Reflection.getOrCreateKotlinClass(clazz).getSimpleName()).append(postFix).toString();
   }
}

/*
 * Appends the Kotlin simple name of a class, then a suffix, to a caller-supplied builder and
 * returns the resulting text.
 */
package com.adyen.ipp.core;

import kotlin.jvm.internal.Reflection;

public abstract class ClassNameBuilder {
    public static String buildMessage(Class type, StringBuilder builder, String suffix) {
        return builder.append(Reflection.getOrCreateKotlinClass(type).getSimpleName()).append(suffix).toString();
    }
}

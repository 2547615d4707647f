/*
 * Appends a Kotlin simple class name and a suffix to the caller's builder, then returns all of its
 * text.
 */
package com.adyen.ipp.attestation;

import kotlin.jvm.internal.Reflection;

public abstract class ClassNameBuilder {
    public static String appendSimpleName(Class type, StringBuilder builder, String suffix) {
        // A null simple name, as for an anonymous class, is appended as the text "null".
        return builder.append(Reflection.getOrCreateKotlinClass(type).getSimpleName()).append(suffix).toString().toString();
    }
}

/*
 * Appends the Kotlin simple name of a class and then a suffix to a StringBuilder the caller
 * supplies, and returns the text. For example, a builder holding "No provider found for `" with
 * the class Foo gives "No provider found for `Foo" followed by the suffix.
 */
package com.adyen.ipp.common;

import kotlin.jvm.internal.Reflection;

public abstract class ErrorMessageBuilder {
    public static String buildMessage(Class<?> dependencyType, StringBuilder errorMessage, String suffix) {
        errorMessage.append(Reflection.getOrCreateKotlinClass(dependencyType).getSimpleName());
        errorMessage.append(suffix);
        return errorMessage.toString();
    }
}

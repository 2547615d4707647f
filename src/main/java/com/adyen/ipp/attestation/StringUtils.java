/*
 * Appends a key and one char to the caller's builder and returns all of its text.
 */
package com.adyen.ipp.attestation;

public abstract class StringUtils {
    public static String append(StringBuilder builder, String key, char value) {
        return builder.append(key).append(value).toString();
    }
}

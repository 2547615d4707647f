/*
 * Appends a map's string form and one trailing character to the given builder, then returns the
 * whole text.
 */
package com.adyen.ipp.core;

import java.util.Map;

public abstract class MapFormatter {
    public static String formatAsString(StringBuilder builder, Map map, char suffix) {
        return builder.append(map).append(suffix).toString();
    }
}

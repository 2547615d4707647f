/*
 * Exposes a single locale choice, which the getter may return as null.
 */
package com.adyen.ipp.core;

import java.util.Locale;

public interface LocaleSelection {

    Locale getLocaleOrNull();
}

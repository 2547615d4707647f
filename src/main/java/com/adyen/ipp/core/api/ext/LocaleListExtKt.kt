/*
 * Returns the first locale of a LocaleList, or null when it is empty.
 */
package com.adyen.ipp.core.api.ext

import android.os.LocaleList
import java.util.Locale

fun LocaleList.firstOrNull(): Locale? = when {
  isEmpty -> null
  else -> get(0)
}

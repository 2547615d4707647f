/*
 * Formats a nullable DisplayAmount during composition, using the composition's active locale or
 * else the system default; a null amount gives an empty string.
 */
package com.adyen.ipp.api.internal.payment.utils

import androidx.compose.runtime.Composable
import com.adyen.ipp.api.internal.payment.ui.DisplayAmount
import com.adyen.ipp.api.internal.payment.ui.format as formatDisplayAmount
import com.adyen.ipp.api.internal.ui.helpers.localActiveLocale
import java.util.Locale

@Composable
fun DisplayAmount?.format(locale: Locale = localActiveLocale.current ?: Locale.getDefault()) = this?.formatDisplayAmount(locale) ?: ""

/*
 * Composition local that gives composables the Logger. Reading it where no provider supplies one
 * throws IllegalStateException.
 */
package com.adyen.ipp.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.adyen.ipp.core.logging.api.Logger

internal val LocalLogger: ProvidableCompositionLocal<Logger> = compositionLocalOf {
    error("CompositionLocal Logger not present")
}

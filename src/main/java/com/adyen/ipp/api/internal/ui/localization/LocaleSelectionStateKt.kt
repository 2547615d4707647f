/*
 * Flips the chosen locale of a nullable selection state; a null state yields null and dispatches
 * nothing.
 */
package com.adyen.ipp.api.internal.ui.localization

internal fun LocaleSelectionState?.dispatchToggle(dispatch: (LocaleSelectionState) -> Unit) {
    toggle()?.also(dispatch)
}

internal fun LocaleSelectionState?.toggle(): LocaleSelectionState? =
    this?.copy(isPrimarySelected = !isPrimarySelected)

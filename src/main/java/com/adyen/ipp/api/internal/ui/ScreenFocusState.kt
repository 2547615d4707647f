package com.adyen.ipp.api.internal.ui

/**
 * Represents the focus state of a screen.
 *
 * @property hasFocus true when the screen is focused
 */
internal data class ScreenFocusState(
    val hasFocus: Boolean = true,
)
